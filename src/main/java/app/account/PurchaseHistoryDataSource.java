/*
 * Pages a user's purchase records into a positional paging source. The initial load and each later
 * range load request one page by user id, page size and a page number from the base class helpers.
 * Non-empty results go to the paging callback. Errors go to publishResponse rather than to the
 * callback. The user id and repository are set once, in the constructor.
 */
package app.account;

import android.app.Application;

import com.mivotor.lkjy.entities.PurchaseHistory;
import com.mivotor.lkjy.entities.PurchaseHistory.PurchaseRecord;
import com.mivotor.lkjy.entities.Resp;

import androidx.annotation.NonNull;
import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;

import app.network.ResultCallback;
import app.network.repository.PurchaseHistoryRepository;
import app.ui.paging.PositionalResponseSource;
import app.util.CollectionUtils;

import java.util.Collections;
import java.util.List;

public class PurchaseHistoryDataSource extends PositionalResponseSource<PurchaseRecord> {
    public PurchaseHistoryRepository purchaseRepository;
    public long userId;

    public PurchaseHistoryDataSource(Application application, int pageSize,
                                     PagedList.BoundaryCallback<PurchaseRecord> pagedCallback, long userId) {
        super(pageSize, pagedCallback);
        purchaseRepository = new PurchaseHistoryRepository(application);
        this.userId = userId;
    }

    @Override
    public void loadInitial(@NonNull PositionalDataSource.LoadInitialParams params, @NonNull PositionalDataSource.LoadInitialCallback<PurchaseRecord> callback) {
        // The page index comes from initialPageNumber(params), which works from the pager's
        // requested start position.
        purchaseRepository.getPurchaseHistory(userId, params.pageSize, initialPageNumber(params), new ResultCallback<Resp<PurchaseHistory>>() {
            @Override
            public void onSuccess(Resp<PurchaseHistory> result) {
                PurchaseHistory data = result.getData();
                // A missing body or an empty record list is reported with a total count of zero,
                // which tells the pager the list is empty.
                if (data == null || CollectionUtils.isEmpty(data.getRecords())) {
                    callback.onResult(Collections.emptyList(), params.requestedStartPosition, 0);
                    return;
                }

                List<PurchaseRecord> records = data.getRecords();
                // The total handed to the pager comes from nextPosition, given the received page
                // size, the start position and the server's count.
                callback.onResult(records, params.requestedStartPosition, nextPosition(records.size(), params.requestedStartPosition, data.getCount()));
            }

            @Override
            public void onError(Resp error) {
                // On error the paging callback is not invoked; the error is only passed to
                // publishResponse.
                publishResponse(error);
            }
        });
    }

    @Override
    public void loadRange(@NonNull PositionalDataSource.LoadRangeParams params, @NonNull PositionalDataSource.LoadRangeCallback<PurchaseRecord> callback) {
        purchaseRepository.getPurchaseHistory(userId, pageSize, rangePageNumber(params), new ResultCallback<Resp<PurchaseHistory>>() {
            @Override
            public void onSuccess(Resp<PurchaseHistory> result) {
                PurchaseHistory data = result.getData();
                if (data == null || CollectionUtils.isEmpty(data.getRecords())) {
                    // Ending the range with an empty list, rather than skipping the callback, lets
                    // the pager finish this load.
                    callback.onResult(Collections.emptyList());
                    return;
                }

                callback.onResult(data.getRecords());
            }

            @Override
            public void onError(Resp error) {
                publishResponse(error);
            }
        });
    }

}
