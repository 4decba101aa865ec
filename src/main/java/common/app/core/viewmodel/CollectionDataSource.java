/*
 * Pages a user's collected goods of one type for the Paging library. loadInitial fetches the first
 * page and reports how long the whole list is. loadRange fetches later pages, turning each
 * requested position into a page number. Both calls go through BaseRepository's API with the
 * userId and type fixed at construction. Page arithmetic comes from PositionalResponseSource, and
 * failures are handed to publishResponse.
 */
package common.app.core.viewmodel;

import androidx.annotation.NonNull;
import androidx.paging.PagedList;

import com.mivotor.lkjy.entities.CollectionRecords;
import com.mivotor.lkjy.entities.CollectionRecords.CollectionInfo;
import com.mivotor.lkjy.entities.Resp;

import app.network.ApiCallback;
import app.network.ResultCallback;
import app.network.repository.BaseRepository;
import app.ui.paging.PositionalResponseSource;
import app.util.CollectionUtils;

import java.util.Collections;
import java.util.List;

/**
 * A user's collected goods of one type, page by page.
 */
public class CollectionDataSource extends PositionalResponseSource<CollectionInfo> {
    /**
     * userId and type are fixed for the life of this source, so filtering by another user or type
     * needs a new source.
     */
    public long userId;
    public int type;

    public CollectionDataSource(int pageSize, PagedList.BoundaryCallback<CollectionInfo> callback, long userId, int type) {
        super(pageSize, callback);
        this.userId = userId;
        this.type = type;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams params, @NonNull LoadInitialCallback<CollectionInfo> callback) {
        // The first request sizes its page from params.pageSize and takes the page number from
        // initialPageNumber. Later requests use the source's own pageSize.
        BaseRepository.getApi().getCollections(userId, type, params.pageSize, initialPageNumber(params))
                .enqueue(new ApiCallback<>(new ResultCallback<Resp<CollectionRecords>>() {
                    @Override
                    public void onSuccess(@NonNull Resp<CollectionRecords> result) {
                        CollectionRecords data = result.getData();
                        // A null body or empty record list is reported as no items with a total
                        // count of 0.
                        if (data == null || CollectionUtils.isEmpty(data.getRecords())) {
                            callback.onResult(Collections.emptyList(), params.requestedStartPosition, 0);
                            return;
                        }
                        List<CollectionInfo> records = data.getRecords();
                        // The third argument is the total list size computed by nextPosition from
                        // this page's size, the start position and the backend's totalCount.
                        callback.onResult(records, params.requestedStartPosition,
                                nextPosition(records.size(), params.requestedStartPosition, data.getTotalCount()));
                    }

                    @Override
                    public void onError(Resp error) {
                        // A failure goes to publishResponse instead of the load callback.
                        publishResponse(error);
                    }
                }));
    }

    @Override
    public void loadRange(@NonNull LoadRangeParams params, @NonNull LoadRangeCallback<CollectionInfo> callback) {
        // Uses the source's fixed pageSize. rangePageNumber derives the page from the range's
        // start position.
        BaseRepository.getApi().getCollections(userId, type, pageSize, rangePageNumber(params))
                .enqueue(new ApiCallback<>(new ResultCallback<Resp<CollectionRecords>>() {
                    @Override
                    public void onSuccess(@NonNull Resp<CollectionRecords> result) {
                        CollectionRecords data = result.getData();
                        // A null body or null record list yields an empty page rather than an
                        // exception.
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
