/*
 * Starts the request that creates an Alipay order and hands the outcome to a ResultCallback
 * through ApiCallback. The call is kept in the inherited field so cancel can stop it.
 */
package app.network.repository;

import android.app.Application;

import androidx.annotation.NonNull;

import app.network.ApiCallback;
import app.network.ResultCallback;

import com.mivotor.lkjy.entities.Resp;

public class AlipayOrderRepository extends BaseRepository<Resp<String>> {
    public AlipayOrderRepository(@NonNull Application application) {
        super(application);
    }

    public void createAlipayOrder(long userId,
                                  Integer commodityType,
                                  Long commodityId,
                                  ResultCallback<Resp<String>> callback) {
        // Each call replaces the stored one, so cancel reaches only the latest request.
        call = getApi().createAlipayOrder(userId, commodityType, commodityId);
        call.enqueue(new ApiCallback<>(callback));
    }
}
