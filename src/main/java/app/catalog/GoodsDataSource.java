/*
 * Loads pages of goods for a PagedList by asking GoodsListRepository for each page, always with
 * the filters fixed at construction. loadInitial answers the first request with the items and a
 * total count from nextPosition. loadRange answers later requests with the items only. Failures go
 * to publishResponse instead of the paging callbacks.
 */
package app.catalog;

import android.app.Application;

import com.mivotor.lkjy.entities.Goods;
import com.mivotor.lkjy.entities.GoodsList;
import com.mivotor.lkjy.entities.Resp;

import androidx.annotation.NonNull;
import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;

import app.network.ResultCallback;
import app.network.repository.GoodsListRepository;
import app.ui.paging.PositionalResponseSource;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class GoodsDataSource extends PositionalResponseSource<Goods> {
    /**
     * These filters stay fixed for the life of the source, and any of them may be null. Every
     * request passes them unchanged, so changing a filter needs a new source.
     */
    public final Long userId, cityId, categoryId, brandId;
    public final Integer minPrice, maxPrice;
    public GoodsListRepository repository;

    public GoodsDataSource(Application application,
                           PagedList.BoundaryCallback<Goods> callback,
                           int pageSize, Long userId, Long cityId, 
                           Long categoryId, Long brandId, Integer minPrice, Integer maxPrice) {
        super(pageSize, callback);
        repository = new GoodsListRepository(application);
        this.userId = userId;
        this.cityId = cityId;
        this.categoryId = categoryId;
        this.brandId = brandId;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }

    @Override
    public void loadInitial(@NonNull PositionalDataSource.LoadInitialParams params, @NonNull PositionalDataSource.LoadInitialCallback<Goods> callback) {
        // The first load asks for params.pageSize rows, which can differ from the pageSize field
        // that loadRange uses.
        repository.getGoodsList(userId, cityId, categoryId, brandId, minPrice, maxPrice, params.pageSize, initialPageNumber(params), new ResultCallback() {
            @Override
            public void onSuccess(@NotNull Object result) {
                onGoodsLoaded((Resp<GoodsList>) result);
            }

            public void onGoodsLoaded(@NotNull Resp<GoodsList> resp) {
                GoodsList data = resp.getData();
                // 成功但没有数据
                if (data == null) {
                    // A reply with no data still completes the initial load, with no items at the
                    // requested position and a total count of zero.
                    callback.onResult(Collections.emptyList(), params.requestedStartPosition, 0);
                    return;
                }
                // The third argument of onResult is the total count, so nextPosition turns the
                // returned size, the start position and the server count into the total the pager
                // assumes.
                int nextPosition = nextPosition(data.getGoodsList().size(), params.requestedStartPosition, data.getCount());
                callback.onResult(data.getGoodsList(), params.requestedStartPosition, nextPosition);
            }

            @Override
            public void onError(Resp response) {
                // On error neither paging callback is called; the response is only published.
                publishResponse(response);
            }
        });
    }

    @Override
    public void loadRange(@NonNull PositionalDataSource.LoadRangeParams params, @NonNull PositionalDataSource.LoadRangeCallback<Goods> callback) {
        // Later pages use the pageSize field and the page number that rangePageNumber gives for
        // params.
        repository.getGoodsList(userId, cityId, categoryId, brandId, minPrice, maxPrice, pageSize, rangePageNumber(params), new ResultCallback() {
            @Override
            public void onSuccess(@NotNull Object result) {
                onGoodsLoaded((Resp<GoodsList>) result);
            }

            public void onGoodsLoaded(@NotNull Resp<GoodsList> resp) {
                GoodsList data = resp.getData();
                // 成功但没有数据
                if (data == null) {
                    callback.onResult(Collections.emptyList());
                    return;
                }
                callback.onResult(data.getGoodsList());
            }

            @Override
            public void onError(Resp response) {
                publishResponse(response);
            }
        });
    }
}
