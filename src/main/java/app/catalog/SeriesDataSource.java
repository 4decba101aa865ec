/*
 * Pages the series of one category, with an optional city, through SeriesListRepository. It
 * follows the same pattern as GoodsDataSource: loadInitial reports items with a total from
 * nextPosition, loadRange reports items only, and errors go to publishResponse.
 */
package app.catalog;

import android.app.Application;

import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.Series;
import com.mivotor.lkjy.entities.SeriesList;

import androidx.annotation.NonNull;
import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;

import app.network.ResultCallback;
import app.network.repository.SeriesListRepository;
import app.ui.paging.PositionalResponseSource;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class SeriesDataSource extends PositionalResponseSource<Series> {
    public SeriesListRepository repository;
    /**
     * cityId may be null and is passed as it is, while categoryId is a primitive and is always
     * sent.
     */
    public Long cityId;
    public long categoryId;

    public SeriesDataSource(Application application, 
                            PagedList.BoundaryCallback<Series> callback, int pageSize, 
                            long categoryId, Long cityId) {
        super(pageSize, callback);
        repository = new SeriesListRepository(application);
        this.categoryId = categoryId;
        this.cityId = cityId;
    }

    @Override
    public void loadInitial(@NonNull PositionalDataSource.LoadInitialParams params, @NonNull PositionalDataSource.LoadInitialCallback<Series> callback) {
        // The first request uses params.pageSize and the page from initialPageNumber, while
        // loadRange uses the pageSize field.
        repository.getSeriesList(categoryId, cityId, params.pageSize, initialPageNumber(params), new ResultCallback() {
            @Override
            public void onSuccess(@NotNull Object result) {
                onSeriesLoaded((Resp<SeriesList>) result);
            }

            public void onSeriesLoaded(@NotNull Resp<SeriesList> resp) {
                SeriesList data = resp.getData();
                // 成功但没有数据
                if (data == null) {
                    // A reply without data ends the initial load with no items and a total of
                    // zero, so the list stays empty.
                    callback.onResult(Collections.emptyList(), params.requestedStartPosition, 0);
                    return;
                }
                // For example, 20 items returned at start 0 with a server count of 45 call
                // nextPosition(20, 0, 45), and its result becomes the total count.
                int nextPosition = nextPosition(data.getSeriesList().size(), params.requestedStartPosition, data.getCount());
                callback.onResult(data.getSeriesList(), params.requestedStartPosition, nextPosition);
            }

            @Override
            public void onError(Resp response) {
                // On failure the paging callback receives nothing.
                publishResponse(response);
            }
        });
    }

    @Override
    public void loadRange(@NonNull PositionalDataSource.LoadRangeParams params, @NonNull PositionalDataSource.LoadRangeCallback<Series> callback) {
        repository.getSeriesList(categoryId, cityId, pageSize, rangePageNumber(params), new ResultCallback() {
            @Override
            public void onSuccess(@NotNull Object result) {
                onSeriesLoaded((Resp<SeriesList>) result);
            }

            public void onSeriesLoaded(@NotNull Resp<SeriesList> resp) {
                SeriesList data = resp.getData();
                // 成功但没有数据
                if (data == null) {
                    // An empty reply gives an empty range, not an error.
                    callback.onResult(Collections.emptyList());
                    return;
                }
                callback.onResult(data.getSeriesList());
            }

            @Override
            public void onError(Resp response) {
                publishResponse(response);
            }
        });
    }
}
