/*
 * Builds a GoodsDataSource for the given filters and the saved user, with pages of 20, and exposes
 * its paged list and its load responses.
 */
package app.catalog;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.mivotor.lkjy.entities.Goods;
import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.User;

import androidx.annotation.NonNull;
import androidx.paging.PagedList;
import androidx.lifecycle.AndroidViewModel;

public class GoodsViewModel extends AndroidViewModel {
    /**
     * This stays null until loadGoods runs, so getLoadState and getPagedList work only after that
     * call.
     */
    public GoodsDataSource dataSource;

    public GoodsViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadGoods(Long cityId, Long categoryId, Long brandId,
                   Integer minPrice, Integer maxPrice, PagedList.BoundaryCallback<Goods> callback) {
        User user = UserStore.loadUser(getApplication());
        Long userId = null;
        if (user != null) {
            userId = user.getId();
        }
        // Each call replaces the previous source, so after new filters the UI must read the paged
        // list and the load state again.
        dataSource = new GoodsDataSource(getApplication(), callback, 20,
                userId, cityId, categoryId, brandId, minPrice, maxPrice);
    }

    public LiveData<Resp> getLoadState() {
        return dataSource.getResponses();
    }

    public PagedList<Goods> getPagedList() {
        return dataSource.getPagedList();
    }
}
