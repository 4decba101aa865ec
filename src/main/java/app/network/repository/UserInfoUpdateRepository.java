/*
 * Sends a new nickname and avatar URL for a user and reports the server's Resp through
 * ApiCallback. Both values travel as query parameters, so a null one is left out of the request.
 */
package app.network.repository;

import android.app.Application;

import androidx.annotation.NonNull;

import app.network.ApiCallback;
import app.network.ResultCallback;

import com.mivotor.lkjy.entities.Resp;

public class UserInfoUpdateRepository extends BaseRepository<Resp> {
    public UserInfoUpdateRepository(@NonNull Application application) {
        super(application);
    }

    public void updateUserInfo(long id,
                               String nickName,
                               String avatarUrl,
                               ResultCallback<Resp> callback) {
        call = getApi().updateUserInfo(id, nickName, avatarUrl);
        call.enqueue(new ApiCallback<>(callback));
    }
}
