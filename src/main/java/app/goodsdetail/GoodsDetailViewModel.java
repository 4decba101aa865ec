/*
 * Gives the UI one goods item's detail, its paged series list and its error stream, all backed by
 * a single data source. init must run before any getter, because each getter dereferences the data
 * source. Once a source exists, later init calls keep it, so a different goods id or callback
 * passed afterwards has no effect.
 */
package app.goodsdetail;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.mivotor.lkjy.entities.Goods;
import com.mivotor.lkjy.entities.GoodsDetail;
import com.mivotor.lkjy.entities.Resp;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.paging.PagedList;

public class GoodsDetailViewModel extends AndroidViewModel {
    public GoodsDetailDataSource dataSource;

    public GoodsDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public void init(Long goodsId, PagedList.BoundaryCallback<Goods> pagedCallback) {
        if (dataSource == null) {
            dataSource = new GoodsDetailDataSource(getApplication(), pagedCallback, goodsId, 20);
        }
    }

    public LiveData<GoodsDetail> getDetail() {
        return dataSource.getDetail();
    }

    public LiveData<Resp> getLoadState() {
        return dataSource.getResponses();
    }

    public PagedList<Goods> getPagedList() {
        return dataSource.getPagedList();
    }

}
