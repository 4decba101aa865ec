/*
 * Sends an SMS verification code in two chained requests. The first asks the server for a token
 * for the phone. The second sends a value derived from the phone and that token, with the token as
 * a bearer credential. The caller's callback gets the result of the second request, or an error
 * from either step.
 */
package app.account;

import android.app.Application;

import com.mivotor.lkjy.entities.Resp;

import androidx.annotation.NonNull;

import app.network.ApiCallback;
import app.network.ResultCallback;
import app.network.repository.BaseRepository;
import app.util.CollectionUtils;

public class TokenRepository extends BaseRepository<Resp<String>> {

    public TokenRepository(@NonNull Application application) {
        super(application);
    }

    public void sendSmsCode(String phone, ResultCallback<Resp<String>> callback) {
        // A blank phone returns without a request and without calling the callback at all.
        if (CollectionUtils.isBlank(phone)) {
            return;
        }

        call = getApi().requestSmsSecret(phone);
        call.enqueue(new ApiCallback<>(new ResultCallback<Resp<String>>() {
            @Override
            public void onSuccess(Resp<String> result) {
                String smsToken = result.getData();
                // A successful first response that carries no token is turned into an error
                // response, so the caller still hears about the failure.
                if (smsToken == null) {
                    Resp errorResp = new Resp();
                    errorResp.setMessage("未知错误");
                    callback.onError(errorResp);
                    return;
                }

                // The value sent is the phone number XOR-ed with the token, char by char.
                char[] phoneCharArray = phone.toCharArray();
                char[] tokenCharArray = smsToken.toCharArray();
                for (int i = 0; i < phoneCharArray.length; i++) {
                    phoneCharArray[i] ^= tokenCharArray[i];
                }
                String verifyCode = new String(phoneCharArray);

                call = getApi().sendSmsCode("Bearer " + smsToken, verifyCode);
                call.enqueue(new ApiCallback<>(callback));
            }

            @Override
            public void onError(Resp error) {
                callback.onError(error);
            }
        }));
    }

}
