package app.account;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.User;
import com.mivotor.lkjy.entities.VipInfo;

import d.b.h0;
import d.r.a;
import d.r.r;

import app.catalog.UserStore;
import app.network.ResultCallback;
import app.network.repository.VipInfoRepository;
import app.util.ToastUtils;

import k.b.a.d_2;

public class VipViewModel extends a {
    public VipInfoRepository vipRepository;
    public r<VipInfo> vipLiveData;

    public VipViewModel(@h0 Application application) {
        super(application);
        vipRepository = new VipInfoRepository(application);
        vipLiveData = new r<>();
    }

    public LiveData<VipInfo> getVipInfo() {
        return vipLiveData;
    }

    public void loadVip() {
        User user = UserStore.loadUser(c());
        if (user == null) {
            ToastUtils.show(c(), "您尚未登录");
            return;
        }
        vipRepository.getVipInfo(user.getId(), new ResultCallback<Resp<VipInfo>>() {
            @Override
            public void onSuccess(@d_2 Resp<VipInfo> result) {
                vipLiveData.a(result.getData());
            }

            @Override
            public void onError(Resp error) {
                ToastUtils.show(c(), "获取失败");
            }
        });
    }

}
