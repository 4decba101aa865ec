package app.catalog;

import android.app.Application;

import com.mivotor.lkjy.entities.Goods;
import com.mivotor.lkjy.entities.GoodsList;
import com.mivotor.lkjy.entities.Resp;

import d.b.NonNull;
import d.w.j_2;
import d.w.n;

import app.network.ResultCallback;
import app.network.repository.GoodsListRepository;
import app.ui.paging.PositionalResponseSource;

import java.util.Collections;

public class GoodsDataSource extends PositionalResponseSource<Goods> {
    public final Long userId, cityId, categoryId, brandId;
    public final Integer minPrice, maxPrice;
    public GoodsListRepository repository;

    public GoodsDataSource(Application application,
                           j_2.e_2<Goods> callback,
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
    public void a(@NonNull n.d_2 params, @NonNull n.b<Goods> callback) {
        repository.getGoodsList(userId, cityId, categoryId, brandId, minPrice, maxPrice, params.c, initialPageNumber(params), new ResultCallback() {
            @Override
            public void onSuccess(@k.b.a.d_2 Object result) {
                onGoodsLoaded((Resp<GoodsList>) result);
            }

            public void onGoodsLoaded(@k.b.a.d_2 Resp<GoodsList> resp) {
                GoodsList data = resp.getData();
                // 成功但没有数据
                if (data == null) {
                    callback.a(Collections.emptyList(), params.a, 0);
                    return;
                }
                int nextPosition = nextPosition(data.getGoodsList().size(), params.a, data.getCount());
                callback.a(data.getGoodsList(), params.a, nextPosition);
            }

            @Override
            public void onError(Resp response) {
                publishResponse(response);
            }
        });
    }

    @Override
    public void a(@NonNull n.g_2 params, @NonNull n.e_2<Goods> callback) {
        repository.getGoodsList(userId, cityId, categoryId, brandId, minPrice, maxPrice, params.b, rangePageNumber(params), new ResultCallback() {
            @Override
            public void onSuccess(@k.b.a.d_2 Object result) {
                onGoodsLoaded((Resp<GoodsList>) result);
            }

            public void onGoodsLoaded(@k.b.a.d_2 Resp<GoodsList> resp) {
                GoodsList data = resp.getData();
                // 成功但没有数据
                if (data == null) {
                    callback.a(Collections.emptyList());
                    return;
                }
                callback.a(data.getGoodsList());
            }

            @Override
            public void onError(Resp response) {
                publishResponse(response);
            }
        });
    }
}
