/*
 * Loads one goods item's detail and pages through the other goods in its series. Each request
 * returns the whole detail. The initial load also posts that detail to a LiveData, and both
 * initial and range loads hand the detail's series list to the pager. Errors are posted to the
 * base class's response LiveData rather than passed to the paging callbacks.
 */
package app.goodsdetail;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.mivotor.lkjy.entities.Goods;
import com.mivotor.lkjy.entities.GoodsDetail;
import com.mivotor.lkjy.entities.Resp;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;

import app.catalog.GoodsDetailLoader;
import app.ui.paging.PositionalResponseSource;
import app.network.ResultCallback;
import app.util.CollectionUtils;

import java.util.Collections;

public class GoodsDetailDataSource extends PositionalResponseSource<Goods> {
    public GoodsDetailLoader detailRepository;
    /**
     * Only loadInitial posts to this; range loads do not refresh it.
     */
    public MutableLiveData<GoodsDetail> goodsDetail;
    public long goodsId;

    public GoodsDetailDataSource(Application application, PagedList.BoundaryCallback<Goods> pagedCallback, long goodsId, int pageSize) {
        super(pageSize, pagedCallback);
        detailRepository = new GoodsDetailLoader(application);
        goodsDetail = new MutableLiveData<>();
        this.goodsId = goodsId;
    }

    public LiveData<GoodsDetail> getDetail() {
        return goodsDetail;
    }

    @Override
    public void loadInitial(@NonNull PositionalDataSource.LoadInitialParams params, @NonNull PositionalDataSource.LoadInitialCallback<Goods> callback) {
        // The initial request asks for the pager's requestedLoadSize, while loadRange asks for the
        // fixed pageSize. The page index comes from initialPageNumber.
        detailRepository.loadDetail(goodsId, params.requestedLoadSize, initialPageNumber(params), new ResultCallback<Resp<GoodsDetail>>() {
            @Override
            public void onSuccess(Resp<GoodsDetail> result) {
                GoodsDetail goodsDetail = result.getData();
                if (goodsDetail == null) {
                    // A null body also posts null for the detail, so observers see null rather
                    // than a stale item.
                    GoodsDetailDataSource.this.goodsDetail.postValue(null);
                    callback.onResult(Collections.emptyList(), params.requestedStartPosition, 0);
                    return;
                }

                GoodsDetailDataSource.this.goodsDetail.postValue(goodsDetail);
                if (CollectionUtils.isEmpty(goodsDetail.getOthersInSeries())) {
                    callback.onResult(Collections.emptyList(), params.requestedStartPosition, 0);
                } else {
                    // The total comes from the server's series count, not the list size, so the
                    // pager knows more pages exist. For example, 20 items received with a count of
                    // 45 leaves 25 positions for loadRange to fill.
                    callback.onResult(goodsDetail.getOthersInSeries(), params.requestedStartPosition, goodsDetail.getCountOthersInSeries());
                }
            }

            @Override
            public void onError(Resp error) {
                getResponses().postValue(error);
            }
        });
    }

    @Override
    public void loadRange(@NonNull PositionalDataSource.LoadRangeParams params, @NonNull PositionalDataSource.LoadRangeCallback<Goods> callback) {
        detailRepository.loadDetail(goodsId, pageSize, rangePageNumber(params), new ResultCallback<Resp<GoodsDetail>>() {
            @Override
            public void onSuccess(Resp<GoodsDetail> result) {
                GoodsDetail goodsDetail = result.getData();
                if (goodsDetail == null || CollectionUtils.isEmpty(goodsDetail.getOthersInSeries())) {
                    callback.onResult(Collections.emptyList());
                    return;
                }
                callback.onResult(goodsDetail.getOthersInSeries());
            }

            @Override
            public void onError(Resp error) {
                getResponses().postValue(error);
            }
        });
    }

}
