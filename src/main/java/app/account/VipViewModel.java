/*
 * Loads VIP membership info for the stored user and publishes it through LiveData. loadVip reads
 * the user from the store, requests the info by user id and posts whatever data the response
 * holds. A missing user or a failed request shows a toast and leaves the last posted value
 * unchanged.
 */
package app.account;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.User;
import com.mivotor.lkjy.entities.VipInfo;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.catalog.UserStore;
import app.network.ResultCallback;
import app.network.repository.VipInfoRepository;
import app.util.ToastUtils;

import org.jetbrains.annotations.NotNull;

public class VipViewModel extends AndroidViewModel {
    public VipInfoRepository vipRepository;
    public MutableLiveData<VipInfo> vipLiveData;

    public VipViewModel(@NonNull Application application) {
        super(application);
        vipRepository = new VipInfoRepository(application);
        vipLiveData = new MutableLiveData<>();
    }

    public LiveData<VipInfo> getVipInfo() {
        return vipLiveData;
    }

    public void loadVip() {
        User user = UserStore.loadUser(getApplication());
        if (user == null) {
            ToastUtils.show(getApplication(), "您尚未登录");
            return;
        }
        vipRepository.getVipInfo(user.getId(), new ResultCallback<Resp<VipInfo>>() {
            @Override
            public void onSuccess(@NotNull Resp<VipInfo> result) {
                // postValue is used because this runs in the network callback. A response without
                // data posts null, which clears the value observers see.
                vipLiveData.postValue(result.getData());
            }

            @Override
            public void onError(Resp error) {
                ToastUtils.show(getApplication(), "获取失败");
            }
        });
    }

}
