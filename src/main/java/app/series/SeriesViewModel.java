/*
 * Exposes one category's series as a paged list, along with an error stream. loadSeries must run
 * before either getter, because both dereference the data source. Each call builds a new source
 * with page size 20 for the given category, replacing the previous one.
 */
package app.series;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.Series;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.paging.PagedList;

import app.catalog.SeriesDataSource;

public class SeriesViewModel extends AndroidViewModel {
    public SeriesDataSource dataSource;

    public SeriesViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadSeries(long categoryId, PagedList.BoundaryCallback<Series> callback) {
        dataSource = new SeriesDataSource(getApplication(), callback, 20, categoryId, null);
    }

    public LiveData<Resp> getSeriesResult() {
        return dataSource.getResponses();
    }

    public PagedList<Series> getPagedList() {
        return dataSource.getPagedList();
    }

}
