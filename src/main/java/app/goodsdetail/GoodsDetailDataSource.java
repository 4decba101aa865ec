package app.goodsdetail;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.mivotor.lkjy.entities.Goods;
import com.mivotor.lkjy.entities.GoodsDetail;
import com.mivotor.lkjy.entities.Resp;

import d.b.h0;
import d.r.r;
import d.w.j_2;
import d.w.n;

import app.catalog.GoodsDetailLoader;
import app.ui.paging.PositionalResponseSource;
import app.network.ResultCallback;
import app.util.CollectionUtils;

import java.util.Collections;

public class GoodsDetailDataSource extends PositionalResponseSource<Goods> {
    public GoodsDetailLoader detailRepository;
    public r<GoodsDetail> goodsDetail;
    public long goodsId;

    public GoodsDetailDataSource(Application application, j_2.e_2<Goods> pagedCallback, long goodsId, int pageSize) {
        super(pageSize, pagedCallback);
        detailRepository = new GoodsDetailLoader(application);
        goodsDetail = new r<>();
        this.goodsId = goodsId;
    }

    public LiveData<GoodsDetail> getDetail() {
        return goodsDetail;
    }

    @Override
    public void a(@h0 n.d_2 params, @h0 n.b<Goods> callback) {
        detailRepository.loadDetail(goodsId, params.b, initialPageNumber(params), new ResultCallback<Resp<GoodsDetail>>() {
            @Override
            public void onSuccess(Resp<GoodsDetail> result) {
                GoodsDetail goodsDetail = result.getData();
                if (goodsDetail == null) {
                    GoodsDetailDataSource.this.goodsDetail.a(null);
                    callback.a(Collections.emptyList(), params.a, 0);
                    return;
                }

                GoodsDetailDataSource.this.goodsDetail.a(goodsDetail);
                if (CollectionUtils.isEmpty(goodsDetail.getOthersInSeries())) {
                    callback.a(Collections.emptyList(), params.a, 0);
                } else {
                    callback.a(goodsDetail.getOthersInSeries(), params.a, goodsDetail.getCountOthersInSeries());
                }
            }

            @Override
            public void onError(Resp error) {
                getResponses().a(error);
            }
        });
    }

    @Override
    public void a(@h0 n.g_2 params, @h0 n.e_2<Goods> callback) {
        detailRepository.loadDetail(goodsId, params.b, rangePageNumber(params), new ResultCallback<Resp<GoodsDetail>>() {
            @Override
            public void onSuccess(Resp<GoodsDetail> result) {
                GoodsDetail goodsDetail = result.getData();
                if (goodsDetail == null || CollectionUtils.isEmpty(goodsDetail.getOthersInSeries())) {
                    callback.a(Collections.emptyList());
                    return;
                }
                callback.a(goodsDetail.getOthersInSeries());
            }

            @Override
            public void onError(Resp error) {
                getResponses().a(error);
            }
        });
    }

}
