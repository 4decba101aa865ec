/*
 * Holds the signed-in user's point total and the paged point records. setBoundaryCallback must run
 * first: it reads the user, builds a PointDataSource with 20 records per page and requests the
 * total. Until it runs, dataSource is null and getRecords returns null. Errors from both the
 * records and the total end up in errorResp.
 */
package app.core.common.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.mivotor.lkjy.entities.CouponHistory;
import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.User;

import app.catalog.UserStore;
import app.network.ApiCallback;
import app.network.ResultCallback;
import app.network.repository.BaseRepository;

/**
 * The signed-in user's point total and point records, paged.
 */
public class PointViewModel extends AndroidViewModel {
    public PointDataSource dataSource;
    /**
     * Replaced on every setBoundaryCallback, so an observer must call getErrorResp() again after
     * each call to see the new load's errors.
     */
    public MediatorLiveData<Resp> errorResp = new MediatorLiveData<>();
    public final MutableLiveData<Integer> pointValue = new MutableLiveData<>();

    public PointViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Starts a new load of the records and the total; each load reports its errors to a new
     * getErrorResp().
     */
    public void setBoundaryCallback(PagedList.BoundaryCallback<CouponHistory.CouponRecord> callback) {
        errorResp = new MediatorLiveData<>();
        User user = UserStore.loadUser(getApplication());
        if (user == null) {
            dataSource = null;
            // When signed out, a 401 Resp is set directly on the new errorResp; setValue needs the
            // main thread, so this method must be called from it.
            errorResp.setValue(new Resp(401, "尚未登录"));
            return;
        }
        PointDataSource source = new PointDataSource(20, callback, user.getId());
        dataSource = source;
        errorResp.addSource(source.getResponses(), errorResp::setValue);
        BaseRepository.getApi().getPointTotal(user.getId()).enqueue(new ApiCallback<>(new ResultCallback<Resp<Integer>>() {
            @Override
            public void onSuccess(@NonNull Resp<Integer> result) {
                // postValue, unlike setValue, may be called from any thread.
                pointValue.postValue(result.getData());
            }

            @Override
            public void onError(Resp error) {
                // A failed total is published on the records' source, so it reaches errorResp
                // through the same addSource link.
                source.publishResponse(error);
            }
        }));
    }

    public LiveData<Resp> getErrorResp() {
        return errorResp;
    }

    public LiveData<Integer> getPointValue() {
        return pointValue;
    }

    /** Null when signed out. */
    public PagedList<CouponHistory.CouponRecord> getRecords() {
        return dataSource == null ? null : dataSource.getPagedList();
    }
}
