/*
 * Requests an SMS verification code for a phone number through the token repository and tells the
 * user the outcome with a toast. The toast includes the server's message when the request fails.
 */
package app.account;

import android.app.Application;

import com.mivotor.lkjy.entities.Resp;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.network.ResultCallback;
import app.util.CollectionUtils;
import app.util.ToastUtils;

import org.jetbrains.annotations.NotNull;

public class SmsCodeViewModel extends AndroidViewModel {
    public TokenRepository tokenRepository;

    public SmsCodeViewModel(@NonNull Application application) {
        super(application);
        tokenRepository = new TokenRepository(application);
    }

    public void sendCode(String phone) {
        // Blank numbers return here without a request or a toast, so the user gets no feedback for
        // empty input.
        if(CollectionUtils.isBlank(phone)){
            return;
        }

        tokenRepository.sendSmsCode(phone, new ResultCallback<Resp<String>>() {
            @Override
            public void onSuccess(@NotNull Resp<String> result) {
                ToastUtils.show(getApplication(), "验证码发送成功");
            }

            @Override
            public void onError(Resp error) {
                ToastUtils.show(getApplication(), "验证码发送失败：" + error.getMessage());
            }
        });
    }

}
