/*
 * Holds the paged series list, network state and organization of one institution. All three are
 * read from the InstitutionSeriesDataSource built by init, which therefore must run before any
 * getter.
 */
package app.institution.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.mivotor.lkjy.entities.Institution;
import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.Series;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.paging.PagedList;

public class InstitutionViewModel extends AndroidViewModel {
    public InstitutionSeriesDataSource dataSource;

    public InstitutionViewModel(@NonNull Application application) {
        super(application);
    }

    public void init(String institutionId, PagedList.BoundaryCallback<Series> callback) {
        // Each call builds a fresh data source with pages of 20, discarding the previous one and
        // its LiveData.
        dataSource = new InstitutionSeriesDataSource(getApplication(),
                callback, 20, institutionId);
    }

    public LiveData<Resp> getNetworkState() {
        return dataSource.getResponses();
    }

    public LiveData<Institution> getOrganization() {
        return dataSource.getOrganization();
    }

    public PagedList<Series> getSeriesList() {
        return dataSource.getPagedList();
    }
}
