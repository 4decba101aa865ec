/*
 * Fetches VIP information for a user and passes it through ApiCallback to the ResultCallback. The
 * request is stored so the inherited cancel can stop it.
 */
package app.network.repository;

import android.app.Application;

import androidx.annotation.NonNull;

import app.network.ApiCallback;
import app.network.ResultCallback;

import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.VipInfo;

public class VipInfoRepository extends BaseRepository<Resp<VipInfo>> {
    public VipInfoRepository(@NonNull Application application) {
        super(application);
    }

    public void getVipInfo(long userId, ResultCallback<Resp<VipInfo>> callback) {
        call = getApi().getVipInfo(userId);
        call.enqueue(new ApiCallback<>(callback));
    }
}
