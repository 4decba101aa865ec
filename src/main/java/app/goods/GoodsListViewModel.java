/*
 * Fetches the goods list for one category on behalf of the stored user and publishes it through
 * LiveData. A missing user or a failed request shows a toast instead.
 */
package app.goods;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.mivotor.lkjy.entities.GoodsList;
import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.User;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.catalog.UserStore;
import app.network.ResultCallback;
import app.network.repository.GoodsListRepository;
import app.util.ToastUtils;

public class GoodsListViewModel extends AndroidViewModel {
    public GoodsListRepository goodsRepository;
    public MutableLiveData<GoodsList> goodsList;

    public GoodsListViewModel(@NonNull Application application) {
        super(application);
        goodsRepository = new GoodsListRepository(application);
        goodsList = new MutableLiveData<>();
    }

    public LiveData<GoodsList> getGoods() {
        return goodsList;
    }

    public void loadGoods(long categoryId) {
        User user = UserStore.loadUser(getApplication());
        if (user == null) {
            ToastUtils.show(getApplication(), "登录后才能查看听书内容");
            return;
        }
        // The literals 1 and 2 and the null filters are the same on every call, so only the user
        // id and categoryId vary the request.
        goodsRepository.getGoodsList(
                user.getId(), null,
                categoryId, null,
                1, 2, null, null,
                new ResultCallback<Resp<GoodsList>>() {
                    @Override
                    public void onSuccess(Resp<GoodsList> result) {
                        // The response's data is posted as is, so a response without data sets the
                        // value to null.
                        goodsList.postValue(result.getData());
                    }

                    @Override
                    public void onError(Resp error) {
                        ToastUtils.show(getApplication(), error.getMessage());
                    }
                }
        );
    }

}
