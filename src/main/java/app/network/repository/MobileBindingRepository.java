/*
 * Sends the user id, mobile number and SMS code as form fields to bind the number. The server's
 * Resp reaches the ResultCallback through ApiCallback, and the stored call can be cancelled.
 */
package app.network.repository;

import android.app.Application;

import androidx.annotation.NonNull;

import app.network.ApiCallback;
import app.network.ResultCallback;

import com.mivotor.lkjy.entities.Resp;

public class MobileBindingRepository extends BaseRepository<Resp> {
    public MobileBindingRepository(@NonNull Application application) {
        super(application);
    }

    public void bindMobile(long userId,
                               String mobile,
                               String smsCode,
                               ResultCallback<Resp> callback) {
        call = getApi().bindMobile(userId, mobile, smsCode);
        call.enqueue(new ApiCallback<>(callback));
    }
}
