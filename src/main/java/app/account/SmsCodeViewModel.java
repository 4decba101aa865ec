package app.account;

import android.app.Application;

import com.mivotor.lkjy.entities.Resp;

import d.b.h0;
import d.r.a;

import app.network.ResultCallback;
import app.util.CollectionUtils;
import app.util.ToastUtils;

import k.b.a.d_2;

public class SmsCodeViewModel extends a {
    public TokenRepository tokenRepository;

    public SmsCodeViewModel(@h0 Application application) {
        super(application);
        tokenRepository = new TokenRepository(application);
    }

    public void sendCode(String phone) {
        if(CollectionUtils.isBlank(phone)){
            return;
        }

        tokenRepository.loginWithCode(phone, new ResultCallback<Resp<String>>() {
            @Override
            public void onSuccess(@d_2 Resp<String> result) {
                ToastUtils.show(c(), "验证码发送成功");
            }

            @Override
            public void onError(Resp error) {
                ToastUtils.show(c(), "验证码发送失败：" + error.getMessage());
            }
        });
    }

}
