/*
 * Fetches the user record for an id and reports it through ApiCallback to the ResultCallback. The
 * stored call lets cancel stop the request without any callback.
 */
package app.network.repository;

import android.app.Application;

import androidx.annotation.NonNull;

import app.network.ApiCallback;
import app.network.ResultCallback;

import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.User;

public class UserInfoRepository extends BaseRepository<Resp<User>> {
    public UserInfoRepository(@NonNull Application application) {
        super(application);
    }

    public void getUserInfo(long id, ResultCallback<Resp<User>> callback) {
        call = getApi().getUserInfo(id);
        call.enqueue(new ApiCallback<>(callback));
    }
}
