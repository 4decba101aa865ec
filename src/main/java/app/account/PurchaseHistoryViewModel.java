package app.account;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.mivotor.lkjy.entities.PurchaseHistory.PurchaseRecord;
import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.User;

import d.b.h0;
import d.r.a;
import d.w.j_2;

import app.catalog.UserStore;
import app.util.ToastUtils;

public class PurchaseHistoryViewModel extends a {
    public PurchaseHistoryDataSource dataSource;

    public PurchaseHistoryViewModel(@h0 Application application) {
        super(application);
    }

    public void loadPurchases(j_2.e_2<PurchaseRecord> callback) {
        User user = UserStore.loadUser(c());
        if(user == null){
            ToastUtils.show(c(), "尚未登录");
            return;
        }

        dataSource = new PurchaseHistoryDataSource(c(), 20, callback, user.getId());
    }

    public LiveData<Resp> getResult() {
        return dataSource.getResponses();
    }

    public j_2<PurchaseRecord> getPagedList() {
        return dataSource.getPagedList();
    }

}
