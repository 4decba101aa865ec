/*
 * Base for a DataSource factory that exposes paged data as LiveData, along with a separate
 * LiveData of server responses. Subclasses supply create(), which the paging library calls to get
 * a fresh data source each time the current one is invalidated.
 */
package app.ui.paging;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.mivotor.lkjy.entities.Resp;

/**
 * 分页数据源工厂
 */
public abstract class ResponsePagedListFactory<T> extends DataSource.Factory<Integer, T> {
    public MutableLiveData<Resp> responses = new MutableLiveData<>();
    public PagedList.BoundaryCallback<T> boundaryCallback;

    public ResponsePagedListFactory(PagedList.BoundaryCallback<T> boundaryCallback) {
        this.boundaryCallback = boundaryCallback;
    }

    /**
     * Each call returns a new LiveData with its own paging config. The prefetch distance is
     * requestSize / 3 in integer division, so 30 gives 10, and fetching runs on the main thread.
     */
    public LiveData<PagedList<T>> buildPagedList(int requestSize) {
        // 配置分页
        PagedList.Config pagedListConfig =
                (new PagedList.Config.Builder())
                        .setPageSize(requestSize)
                        .setInitialLoadSizeHint(requestSize)
                        .setPrefetchDistance(requestSize / 3)
                        .setEnablePlaceholders(true)
                        .build();
        // 构建分页数据的LiveData
        return new LivePagedListBuilder<>(this, pagedListConfig).setFetchExecutor(ArchTaskExecutor.getMainThreadExecutor()).setBoundaryCallback(boundaryCallback).build();
    }

    public MutableLiveData<Resp> getResponses() {
        return this.responses;
    }
}
