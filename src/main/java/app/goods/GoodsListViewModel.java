package app.goods;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.mivotor.lkjy.entities.GoodsList;
import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.User;

import d.b.h0;
import d.r.a;
import d.r.r;

import app.catalog.UserStore;
import app.network.ResultCallback;
import app.network.repository.GoodsListRepository;
import app.util.ToastUtils;

public class GoodsListViewModel extends a {
    public GoodsListRepository goodsRepository;
    public r<GoodsList> goodsList;

    public GoodsListViewModel(@h0 Application application) {
        super(application);
        goodsRepository = new GoodsListRepository(application);
        goodsList = new r<>();
    }

    public LiveData<GoodsList> getGoods() {
        return goodsList;
    }

    public void loadGoods(long categoryId) {
        User user = UserStore.loadUser(c());
        if (user == null) {
            ToastUtils.show(c(), "登录后才能查看听书内容");
            return;
        }
        goodsRepository.getGoodsList(
                user.getId(), null,
                categoryId, null,
                1, 2, null, null,
                new ResultCallback<Resp<GoodsList>>() {
                    @Override
                    public void onSuccess(Resp<GoodsList> result) {
                        goodsList.a(result.getData());
                    }

                    @Override
                    public void onError(Resp error) {
                        ToastUtils.show(c(), error.getMessage());
                    }
                }
        );
    }

}
