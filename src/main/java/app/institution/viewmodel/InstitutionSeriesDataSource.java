/*
 * Pages through the series offered by one institution, fetching each page with
 * InstitutionDetailsLoader and feeding it to the Paging library's positional callbacks. The first
 * load also posts the institution itself to organization, so a screen can show its header from the
 * same request. Failed requests go to publishResponse instead of the paging callback. A response
 * with no data finishes the load with an empty list.
 */
package app.institution.viewmodel;

import android.app.Application;

import com.mivotor.lkjy.entities.Institution;
import com.mivotor.lkjy.entities.InstitutionDetails;
import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.Series;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;

import app.network.ResultCallback;
import app.ui.paging.PositionalResponseSource;

import org.jetbrains.annotations.NotNull;

import java.util.Collections;
import java.util.List;

public class InstitutionSeriesDataSource extends PositionalResponseSource<Series> {
    public final String institutionId;

    public final InstitutionDetailsLoader detailsRequest;

    /**
     * Set from the first page only; later pages leave it unchanged.
     */
    public MutableLiveData<Institution> organization;

    public InstitutionSeriesDataSource(Application application, PagedList.BoundaryCallback<Series> pagedCallback,
                                       int pageSize, String institutionId) {
        super(pageSize, pagedCallback);
        detailsRequest = new InstitutionDetailsLoader(application);
        organization = new MutableLiveData<>();
        this.institutionId = institutionId;
    }

    public MutableLiveData<Institution> getOrganization() {
        return organization;
    }

    @Override
    public void loadInitial(@NonNull PositionalDataSource.LoadInitialParams loadConfig,
                            @NonNull PositionalDataSource.LoadInitialCallback<Series> callback) {

        // The first request asks for requestedLoadSize items, which may differ from the pageSize
        // used by loadRange.
        detailsRequest.loadDetails(institutionId, loadConfig.requestedLoadSize, initialPageNumber(loadConfig),
                new ResultCallback() {
                    @Override
                    public void onError(Resp response) {
                        // The paging callback is not called on error; the failure is reported only
                        // through publishResponse.
                        publishResponse(response);
                    }

                    @Override
                    public void onSuccess(@NotNull Object data) {
                        // The callback is raw, so data arrives as Object and is cast to the
                        // loader's response type.
                        onInitialLoad((Resp<InstitutionDetails>) data);
                    }

                    /**
                     * Handles the response of the first page of series received from
                     * the InstitutionDetailsLoader.
                     */
                    public void onInitialLoad(@NotNull Resp<InstitutionDetails> resp) {
                        InstitutionDetails details = resp.getData();
                        if(details != null) {
                            List<Series> list = details.getSeries();
                            int totalCount = details.getCountSeries();
                            // nextPosition's result is passed as the third onResult argument,
                            // which PositionalDataSource takes as the total item count.
                            int position = nextPosition(list.size(), loadConfig.requestedStartPosition, totalCount);
                            // postValue rather than setValue lets this run on whichever thread
                            // delivers the response.
                            organization.postValue(details.getOrganization());
                            callback.onResult(list, loadConfig.requestedStartPosition, position);
                        } else {
                            // A response without data reports a total of 0, so the paged list ends
                            // empty.
                            callback.onResult(Collections.emptyList(), loadConfig.requestedStartPosition, 0);
                        }
                    }
                });
    }

    @Override
    public void loadRange(@NonNull PositionalDataSource.LoadRangeParams loadConfig,
                          @NonNull PositionalDataSource.LoadRangeCallback<Series> callback) {
        // Later pages always use the fixed pageSize, with the page number computed by
        // rangePageNumber from the range parameters.
        detailsRequest.loadDetails(institutionId, pageSize, rangePageNumber(loadConfig),
                new ResultCallback() {
                    @Override
                    public void onError(Resp response) {
                        publishResponse(response);
                    }

                    @Override
                    public void onSuccess(@NotNull Object data) {
                        onPageLoad((Resp<InstitutionDetails>) data);
                    }

                    /**
                     * Handles the response of the after-first pages of series received
                     * from the InstitutionDetailsLoader.
                     */
                    public void onPageLoad(@NotNull Resp<InstitutionDetails> resp) {
                        InstitutionDetails details = resp.getData();
                        if (details != null) {
                            // Only the series are passed on; the organization in this response is
                            // ignored.
                            List<Series> list = resp.getData().getSeries();
                            callback.onResult(list);
                        } else {
                            // A missing body yields an empty range rather than an error.
                            callback.onResult(Collections.<Series>emptyList());
                        }
                    }
                });
    }
}
