/*
 * Fetches app version information and reports it to the given ResultCallback through ApiCallback.
 * The pending call is stored so the inherited cancel can stop it, after which no callback runs.
 */
package app.network.repository;

import android.app.Application;

import androidx.annotation.NonNull;

import app.network.ApiCallback;
import app.network.ResultCallback;

import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.VersionInfo;

public class AppVersionRepository extends BaseRepository<Resp<VersionInfo>> {

    public AppVersionRepository(@NonNull Application application) {
        super(application);
    }

    public void getAppVersionInfo(ResultCallback<Resp<VersionInfo>> callback) {
        call = getApi().getAppVersionInfo();
        call.enqueue(new ApiCallback<>(callback));
    }
}
