/*
 * Loads a user's point records from getPointHistory for the paging library. loadInitial fetches
 * the first page and gives paging a total through nextPosition, and loadRange fetches each later
 * range through rangePageNumber. Both requests carry userId. Their failures go to publishResponse
 * instead of to the paging callbacks; PointViewModel uses the same publishResponse for errors from
 * the point total.
 */
package app.core.common.viewmodel;

import androidx.annotation.NonNull;
import androidx.paging.PagedList;

import com.mivotor.lkjy.entities.CouponHistory;
import com.mivotor.lkjy.entities.CouponHistory.CouponRecord;
import com.mivotor.lkjy.entities.Resp;

import app.network.ApiCallback;
import app.network.ResultCallback;
import app.network.repository.BaseRepository;
import app.ui.paging.PositionalResponseSource;
import app.util.CollectionUtils;

import java.util.Collections;
import java.util.List;

/**
 * A user's point records, page by page.
 */
public class PointDataSource extends PositionalResponseSource<CouponRecord> {
    /**
     * Sent with every page request; PointViewModel builds a new source with the signed-in user's
     * id on each load.
     */
    public long userId;

    public PointDataSource(int pageSize, PagedList.BoundaryCallback<CouponRecord> callback, long userId) {
        super(pageSize, callback);
        this.userId = userId;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams params, @NonNull LoadInitialCallback<CouponRecord> callback) {
        // The first page uses params.pageSize and the page number that initialPageNumber derives
        // from params, while loadRange uses the fixed pageSize field.
        BaseRepository.getApi().getPointHistory(userId, params.pageSize, initialPageNumber(params))
                .enqueue(new ApiCallback<>(new ResultCallback<Resp<CouponHistory>>() {
                    @Override
                    public void onSuccess(@NonNull Resp<CouponHistory> result) {
                        CouponHistory data = result.getData();
                        // Missing data or an empty record list is answered with an empty list at
                        // the requested position and a total of 0, so paging receives an empty
                        // result instead of a null list.
                        if (data == null || CollectionUtils.isEmpty(data.getRecords())) {
                            callback.onResult(Collections.emptyList(), params.requestedStartPosition, 0);
                            return;
                        }
                        List<CouponRecord> records = data.getRecords();
                        // Paging takes the third argument as the total count; nextPosition derives
                        // it from this page's size, the start position and the server's
                        // totalCount.
                        callback.onResult(records, params.requestedStartPosition,
                                nextPosition(records.size(), params.requestedStartPosition, data.getTotalCount()));
                    }

                    @Override
                    public void onError(Resp error) {
                        publishResponse(error);
                    }
                }));
    }

    @Override
    public void loadRange(@NonNull LoadRangeParams params, @NonNull LoadRangeCallback<CouponRecord> callback) {
        BaseRepository.getApi().getPointHistory(userId, pageSize, rangePageNumber(params))
                .enqueue(new ApiCallback<>(new ResultCallback<Resp<CouponHistory>>() {
                    @Override
                    public void onSuccess(@NonNull Resp<CouponHistory> result) {
                        CouponHistory data = result.getData();
                        // A missing body or a null record list gives an empty range, so onResult
                        // never receives null.
                        callback.onResult(data == null || data.getRecords() == null
                                ? Collections.emptyList() : data.getRecords());
                    }

                    @Override
                    public void onError(Resp error) {
                        publishResponse(error);
                    }
                }));
    }
}
