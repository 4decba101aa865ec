package app.account;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.User;
import com.mivotor.lkjy.entities.VersionInfo;

import d.b.h0;
import d.r.a;
import d.r.r;

import app.catalog.UserStore;
import app.network.ResultCallback;
import app.network.repository.AppVersionRepository;
import app.network.repository.UserInfoRepository;
import app.util.ToastUtils;

public class UserViewModel extends a {
    public UserInfoRepository userRepository;
    public AppVersionRepository versionRepository;
    public r<User> userLiveData;
    public r<VersionInfo> versionLiveData;

    public UserViewModel(@h0 Application application) {
        super(application);
        userRepository = new UserInfoRepository(application);
        versionRepository = new AppVersionRepository(c());
        userLiveData = new r<>();
        versionLiveData = new r<>();
    }

    public LiveData<User> getUser() {
        return userLiveData;
    }

    public r<VersionInfo> getVersionInfo() {
        return versionLiveData;
    }

    public void loadUser() {
        User user = UserStore.loadUser(c());
        if (user == null) {
            ToastUtils.show(c(), "请登录");
            return;
        }
        userRepository.getUserInfo(user.getId(), new ResultCallback<Resp<User>>() {
            @Override
            public void onSuccess(Resp<User> result) {
                UserStore.saveUser(c(), result.getData());
                userLiveData.a(result.getData());
            }

            @Override
            public void onError(Resp error) {
                ToastUtils.show(c(), error.getMessage());
            }
        });
    }

    public void checkVersion() {
        versionRepository.getAppVersionInfo(new ResultCallback<Resp<VersionInfo>>() {
            @Override
            public void onSuccess(Resp<VersionInfo> result) {
                VersionInfo versionInfo = result.getData();
                if(versionInfo == null){
                    return;
                }
                if (versionInfo.getVersion().compareTo("1.0.1") > 0) {
                    versionLiveData.a(versionInfo);
                }
            }

            @Override
            public void onError(Resp error) {}
        });
    }

}
