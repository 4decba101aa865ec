package app.series;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.Series;

import d.b.h0;
import d.r.a;
import d.w.j_2;

import app.catalog.SeriesDataSource;

public class SeriesViewModel extends a {
    public SeriesDataSource dataSource;

    public SeriesViewModel(@h0 Application application) {
        super(application);
    }

    public void loadSeries(long modelId, j_2.e_2<Series> callback) {
        dataSource = new SeriesDataSource(c(), callback, 20, modelId, null);
    }

    public LiveData<Resp> getSeriesResult() {
        return dataSource.getResponses();
    }

    public j_2<Series> getPagedList() {
        return dataSource.getPagedList();
    }

}
