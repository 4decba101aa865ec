/*
 * Loads a page of series for a category, optionally narrowed by city, and passes the result
 * through ApiCallback to the ResultCallback. categoryId is always sent; a null cityId, pageSize or
 * page is left out of the query.
 */
package app.network.repository;

import android.app.Application;

import androidx.annotation.NonNull;

import app.network.ApiCallback;
import app.network.ResultCallback;

import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.SeriesList;

public class SeriesListRepository extends BaseRepository<Resp<SeriesList>> {
    public SeriesListRepository(@NonNull Application application) {
        super(application);
    }

    public void getSeriesList(long categoryId,
                              Long cityId,
                              Integer pageSize,
                              Integer page,
                              ResultCallback<Resp<SeriesList>> callback) {
        call = getApi().getSeriesList(categoryId, cityId, pageSize, page);
        call.enqueue(new ApiCallback<>(callback));
    }
}
