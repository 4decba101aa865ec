/*
 * Provides a paged list of series in one category for the city stored in CityStore, along with the
 * network state. Both are taken from the SeriesDataSource that init creates.
 */
package app.series.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.Series;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.paging.PagedList;

import app.catalog.CityStore;
import app.catalog.SeriesDataSource;

public class SeriesViewModel extends AndroidViewModel {
    public SeriesDataSource dataSource;

    public SeriesViewModel(@NonNull Application application) {
        super(application);
    }

    public void init(long categoryId, PagedList.BoundaryCallback<Series> callback) {
        // The city is read once here, so a later city change takes effect only after init runs
        // again.
        Long cityId = CityStore.loadCity(getApplication()).getId();
        dataSource = new SeriesDataSource(getApplication(), callback, 20, categoryId,
                cityId);
    }

    public PagedList<Series> getSeriesList() {
        return dataSource.getPagedList();
    }

    public LiveData<Resp> getNetworkState() {
        return dataSource.getResponses();
    }
}
