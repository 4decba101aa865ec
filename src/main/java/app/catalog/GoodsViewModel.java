package app.catalog;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.mivotor.lkjy.entities.Goods;
import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.User;

import d.b.NonNull;
import d.w.j_2;

public class GoodsViewModel extends d.r.a {
    public GoodsDataSource dataSource;

    public GoodsViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadGoods(Long cityId, Long categoryId, Long brandId,
                   Integer minPrice, Integer maxPrice, j_2.e_2<Goods> callback) {
        User user = UserStore.loadUser(c());
        Long userId = null;
        if (user != null) {
            userId = user.getId();
        }
        dataSource = new GoodsDataSource(c(), callback, 20,
                userId, cityId, categoryId, brandId, minPrice, maxPrice);
    }

    public LiveData<Resp> getLoadState() {
        return dataSource.getResponses();
    }

    public j_2<Goods> getPagedList() {
        return dataSource.getPagedList();
    }
}
