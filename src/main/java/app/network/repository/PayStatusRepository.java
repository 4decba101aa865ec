/*
 * Asks the server for the payment status of an order, identified by user, commodity type,
 * commodity id and order id. The Resp with its Integer status reaches the ResultCallback through
 * ApiCallback. The call is kept so cancel can stop it.
 */
package app.network.repository;

import android.app.Application;

import androidx.annotation.NonNull;

import app.network.ApiCallback;
import app.network.ResultCallback;

import com.mivotor.lkjy.entities.Resp;

public class PayStatusRepository extends BaseRepository<Resp<Integer>> {
    public PayStatusRepository(@NonNull Application application) {
        super(application);
    }

    public void verifyPayStatus(long userId,
                                Integer commodityType,
                                Long commodityId,
                                Long orderId,
                                ResultCallback<Resp<Integer>> callback) {
        call = getApi().verifyPayStatus(userId, commodityType, commodityId, orderId);
        call.enqueue(new ApiCallback<>(callback));
    }
}
