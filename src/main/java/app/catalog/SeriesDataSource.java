package app.catalog;

import android.app.Application;

import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.Series;
import com.mivotor.lkjy.entities.SeriesList;

import d.b.NonNull;
import d.w.j_2;
import d.w.n;

import app.network.ResultCallback;
import app.network.repository.SeriesListRepository;
import app.ui.paging.PositionalResponseSource;

import java.util.Collections;

public class SeriesDataSource extends PositionalResponseSource<Series> {
    public SeriesListRepository repository;
    public Long filterId;
    public long modelId;

    public SeriesDataSource(Application application, 
                            j_2.e_2<Series> callback, int pageSize, 
                            long modelId, Long filterId) {
        super(pageSize, callback);
        repository = new SeriesListRepository(application);
        this.modelId = modelId;
        this.filterId = filterId;
    }

    @Override
    public void a(@NonNull n.d_2 params, @NonNull n.b<Series> callback) {
        repository.getSeriesList(modelId, filterId, params.c, initialPageNumber(params), new ResultCallback() {
            @Override
            public void onSuccess(@k.b.a.d_2 Object result) {
                onSeriesLoaded((Resp<SeriesList>) result);
            }

            public void onSeriesLoaded(@k.b.a.d_2 Resp<SeriesList> resp) {
                SeriesList data = resp.getData();
                // 成功但没有数据
                if (data == null) {
                    callback.a(Collections.emptyList(), params.a, 0);
                    return;
                }
                int nextPosition = nextPosition(data.getSeriesList().size(), params.a, data.getCount());
                callback.a(data.getSeriesList(), params.a, nextPosition);
            }

            @Override
            public void onError(Resp response) {
                publishResponse(response);
            }
        });
    }

    @Override
    public void a(@NonNull n.g_2 params, @NonNull n.e_2<Series> callback) {
        repository.getSeriesList(modelId, filterId, params.b, rangePageNumber(params), new ResultCallback() {
            @Override
            public void onSuccess(@k.b.a.d_2 Object result) {
                onSeriesLoaded((Resp<SeriesList>) result);
            }

            public void onSeriesLoaded(@k.b.a.d_2 Resp<SeriesList> resp) {
                SeriesList data = resp.getData();
                // 成功但没有数据
                if (data == null) {
                    callback.a(Collections.emptyList());
                    return;
                }
                callback.a(data.getSeriesList());
            }

            @Override
            public void onError(Resp response) {
                publishResponse(response);
            }
        });
    }
}
