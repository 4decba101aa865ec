/*
 * Base for a positional data source that loads a server list page by page and reports each server
 * response through a separate LiveData. getPagedList lazily builds a single PagedList over this
 * source. Subclasses can use nextPosition, initialPageNumber and rangePageNumber to map positions
 * to 1-based page numbers and to compute the next position.
 */
package app.ui.paging;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;

import com.mivotor.lkjy.entities.Resp;

/**
 * 分页数据源
 */
public abstract class PositionalResponseSource<T> extends PositionalDataSource<T> {
    public PagedList<T> pagedList;
    public final MutableLiveData<Resp> responses = new MutableLiveData<>();
    public int pageSize;
    public PagedList.BoundaryCallback<T> boundaryCallback;

    public PositionalResponseSource(int pageSize, PagedList.BoundaryCallback<T> boundaryCallback) {
        this.pageSize = pageSize;
        this.boundaryCallback = boundaryCallback;
    }

    /**
     * 返回下一个位置
     *
     * @param loadedCount   本页加载项数
     * @param startPosition 起始位置
     * @param totalCount    加载项总数
     * @return int
     */
    public int nextPosition(int loadedCount, int startPosition, int totalCount) {
        // With pageSize 20: start 80, loaded 20, total 100 gives 100 through the first branch.
        // Start 0, loaded 20, total 100 also gives 100 because 20 % 20 is 0. Start 40, loaded 7
        // gives 47. Loaded 0 always returns totalCount, and pageSize must not be 0 once the first
        // test fails.
        final int nextPosition = startPosition + loadedCount;

        // 是否可加载下一分页
        if (nextPosition == totalCount) {
            return totalCount;
        } else if (loadedCount % pageSize == 0) {
            return totalCount;
        }

        return nextPosition;
    }

    /**
     * 响应通道
     *
     * @return MutableLiveData<Resp>
     */
    public MutableLiveData<Resp> getResponses() {
        return this.responses;
    }

    public PagedList<T> getPagedList() {
        // Built once and cached, so later calls return the same list. The prefetch distance is
        // pageSize / 3 in integer division: 20 gives 6, and any size below 3 gives 0. Fetching and
        // notification both use the main-thread executor.
        if (this.pagedList == null) {
            // 配置分页
            PagedList.Config pagedListConfig
                    = (new PagedList.Config.Builder())
                    .setPageSize(this.pageSize)
                    .setInitialLoadSizeHint(this.pageSize)
                    .setPrefetchDistance(this.pageSize / 3)
                    .setEnablePlaceholders(true)
                    .build();

            this.pagedList = (new PagedList.Builder<>(this, pagedListConfig))
                    .setNotifyExecutor(ArchTaskExecutor.getMainThreadExecutor())
                    .setFetchExecutor(ArchTaskExecutor.getMainThreadExecutor())
                    .setBoundaryCallback(boundaryCallback).build();
        }

        return this.pagedList;
    }

    /**
     * 绑定服务器返回的响应结果
     *
     * @param resp Resp
     */
    public void publishResponse(Resp resp) {
        // postValue may be called from any thread; observers get the value on the main thread, and
        // if several values are posted before dispatch, only the last is delivered.
        if (this.getResponses() != null) {
            this.getResponses().postValue(resp);
        }
    }


    /**
     * 初始化PageNumber
     *
     * @param params LoadInitialParams
     * @return int
     */
    public int initialPageNumber(LoadInitialParams params) {
        // Pages are 1-based: requestedStartPosition 40 with pageSize 20 gives page 3.
        return (params.requestedStartPosition / params.pageSize) + 1;
    }

    /**
     * 范围PageNumber
     *
     * @param params LoadRangeParams
     * @return int
     */
    public int rangePageNumber(LoadRangeParams params) {
        // Uses the pageSize field, not params.loadSize: startPosition 60 with pageSize 20 gives
        // page 4.
        return (params.startPosition / pageSize) + 1;
    }
}
