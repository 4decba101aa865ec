/*
 * Exposes the stored user's purchase history as a paged list, plus a stream of error responses.
 * loadPurchases must run first: it reads the stored user and builds a data source with page size
 * 20. Until then, getResult returns a new, empty LiveData and getPagedList returns null.
 */
package app.account;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.mivotor.lkjy.entities.PurchaseHistory.PurchaseRecord;
import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.User;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import app.catalog.UserStore;
import app.util.ToastUtils;

public class PurchaseHistoryViewModel extends AndroidViewModel {
    public PurchaseHistoryDataSource dataSource;

    public PurchaseHistoryViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadPurchases(PagedList.BoundaryCallback<PurchaseRecord> callback) {
        User user = UserStore.loadUser(getApplication());
        // Without a stored user, a not-logged-in toast is shown and any earlier data source stays
        // in place.
        if(user == null){
            ToastUtils.show(getApplication(), "尚未登录");
            return;
        }

        dataSource = new PurchaseHistoryDataSource(getApplication(), 20, callback, user.getId());
    }

    public LiveData<Resp> getResult() {
        return dataSource == null ? new MutableLiveData<>() : dataSource.getResponses();
    }

    public PagedList<PurchaseRecord> getPagedList() {
        return dataSource == null ? null : dataSource.getPagedList();
    }

}
