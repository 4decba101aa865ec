package common.app.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.paging.PagedList;

import com.mivotor.lkjy.entities.CollectionRecords.CollectionInfo;
import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.User;

import app.catalog.UserStore;

/**
 * The signed-in user's collected goods of one type (0 all, 1 lessons, 2 books), paged.
 */
public class CollectionViewModel extends AndroidViewModel {
    public CollectionDataSource dataSource;
    public MediatorLiveData<Resp> error = new MediatorLiveData<>();
    public PagedList.BoundaryCallback<CollectionInfo> callback;
    public int type;

    public CollectionViewModel(@NonNull Application application) {
        super(application);
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Starts a new load; its errors, and those of later refresh() calls, go to a new getError().
     */
    public void setBoundaryCallback(PagedList.BoundaryCallback<CollectionInfo> callback) {
        this.callback = callback;
        error = new MediatorLiveData<>();
        refresh();
    }

    public LiveData<Resp> getError() {
        return error;
    }

    /** Null when signed out. */
    public PagedList<CollectionInfo> getCollections() {
        return dataSource == null ? null : dataSource.getPagedList();
    }

    /** Loads the list again from its first page. */
    public PagedList<CollectionInfo> refresh() {
        User user = UserStore.loadUser(getApplication());
        if (user == null) {
            dataSource = null;
            error.setValue(new Resp(401, "尚未登录"));
            return null;
        }
        dataSource = new CollectionDataSource(20, callback, user.getId(), type);
        error.addSource(dataSource.getResponses(), error::setValue);
        return dataSource.getPagedList();
    }
}
