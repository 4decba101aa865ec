package app.goodsdetail;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.mivotor.lkjy.entities.Goods;
import com.mivotor.lkjy.entities.GoodsDetail;

import d.b.h0;
import d.r.a;
import d.w.j_2;

public class GoodsDetailViewModel extends a {
    public GoodsDetailDataSource dataSource;

    public GoodsDetailViewModel(@h0 Application application) {
        super(application);
    }

    public void init(Long goodsId, j_2.e_2<Goods> pagedCallback) {
        if (dataSource == null) {
            dataSource = new GoodsDetailDataSource(c(), pagedCallback, goodsId, 20);
        }
    }

    public LiveData<GoodsDetail> getDetail() {
        return dataSource.getDetail();
    }

    public j_2<Goods> getPagedList() {
        return dataSource.getPagedList();
    }

}
