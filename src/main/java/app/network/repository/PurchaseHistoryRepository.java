/*
 * Loads one page of a user's purchase history and passes the result through ApiCallback to the
 * ResultCallback; a null pageSize or page is left out of the query. Starting a new page replaces
 * the stored call, so cancel stops only the latest.
 */
package app.network.repository;

import android.app.Application;

import androidx.annotation.NonNull;

import app.network.ApiCallback;
import app.network.ResultCallback;

import com.mivotor.lkjy.entities.PurchaseHistory;
import com.mivotor.lkjy.entities.Resp;

public class PurchaseHistoryRepository extends BaseRepository<Resp<PurchaseHistory>> {
    public PurchaseHistoryRepository(@NonNull Application application) {
        super(application);
    }

    public void getPurchaseHistory(long userId,
                                   Integer pageSize,
                                   Integer page,
                                   ResultCallback<Resp<PurchaseHistory>> callback) {
        call = getApi().getPurchaseHistory(userId, pageSize, page);
        call.enqueue(new ApiCallback<>(callback));
    }
}
