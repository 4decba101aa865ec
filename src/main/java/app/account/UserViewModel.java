/*
 * Holds the signed-in user's profile and any newer app version for the UI. loadUser looks up the
 * stored user, fetches fresh profile data by id, writes it back to the user store and then posts
 * it. checkVersion asks the server for the latest version and posts it only when it is newer than
 * the running build. Both results reach observers through LiveData posted from the network
 * callbacks.
 */
package app.account;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.User;
import com.mivotor.lkjy.entities.VersionInfo;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.catalog.UserStore;
import app.config.AppConfig;
import app.network.ResultCallback;
import app.network.repository.AppVersionRepository;
import app.network.repository.UserInfoRepository;
import app.util.ToastUtils;

public class UserViewModel extends AndroidViewModel {
    public UserInfoRepository userRepository;
    public AppVersionRepository versionRepository;
    public MutableLiveData<User> userLiveData;
    public MutableLiveData<VersionInfo> versionLiveData;

    public UserViewModel(@NonNull Application application) {
        super(application);
        userRepository = new UserInfoRepository(application);
        versionRepository = new AppVersionRepository(getApplication());
        userLiveData = new MutableLiveData<>();
        versionLiveData = new MutableLiveData<>();
    }

    public LiveData<User> getUser() {
        return userLiveData;
    }

    public MutableLiveData<VersionInfo> getVersionInfo() {
        return versionLiveData;
    }

    public void loadUser() {
        User user = UserStore.loadUser(getApplication());
        if (user == null) {
            ToastUtils.show(getApplication(), "请登录");
            return;
        }
        userRepository.getUserInfo(user.getId(), new ResultCallback<Resp<User>>() {
            @Override
            public void onSuccess(Resp<User> result) {
                // The store is written before the value is posted, so observers reacting to the
                // new user read the same data back from the store.
                UserStore.saveUser(getApplication(), result.getData());
                userLiveData.postValue(result.getData());
            }

            @Override
            public void onError(Resp error) {
                ToastUtils.show(getApplication(), error.getMessage());
            }
        });
    }

    public void checkVersion() {
        versionRepository.getAppVersionInfo(new ResultCallback<Resp<VersionInfo>>() {
            @Override
            public void onSuccess(Resp<VersionInfo> result) {
                VersionInfo versionInfo = result.getData();
                // A response without a version body is ignored silently, as are request errors
                // below.
                if(versionInfo == null){
                    return;
                }
                // The versions are compared as plain strings, character by character. For example,
                // "1.2.0" against "1.1.9" differs first at the third character, where '2' > '1',
                // so the update is posted.
                if (versionInfo.getVersion().compareTo(AppConfig.VERSION_NAME) > 0) {
                    versionLiveData.postValue(versionInfo);
                }
            }

            @Override
            public void onError(Resp error) {}
        });
    }

}
