/*
 * Creates a WxPay order for a user and commodity through a form-encoded POST. The Resp with its
 * WxPayResponse reaches the ResultCallback through ApiCallback. The call is stored so cancel can
 * stop it, after which no callback runs.
 */
package app.network.repository;

import android.app.Application;

import androidx.annotation.NonNull;

import app.network.ApiCallback;
import app.network.ResultCallback;

import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.WxPayResponse;

public class WxPayRepository extends BaseRepository<Resp<WxPayResponse>> {
    public WxPayRepository(@NonNull Application application) {
        super(application);
    }

    public void createWxPayOrder(long userId,
                                  Integer commodityType,
                                  Long commodityId,
                                  ResultCallback<Resp<WxPayResponse>> callback) {
        call = getApi().createWxPayOrder(userId, commodityType, commodityId);
        call.enqueue(new ApiCallback<>(callback));
    }
}
