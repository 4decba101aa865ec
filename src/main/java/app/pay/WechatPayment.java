/*
 * Starts a WeChat payment. It checks for a saved user, registers the result receiver, checks that
 * WeChat supports payment, asks the server for a prepaid order and sends the signed PayReq through
 * IWXAPI. The community id, pay type and server order id travel with the request as PayExtra JSON
 * in extData. This class sends no ACTION_PAY_RESULT broadcast itself.
 */
package app.pay;

import android.app.Application;
import android.content.IntentFilter;

import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.User;
import com.mivotor.lkjy.entities.WxPayResponse;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.catalog.UserStore;
import app.util.ToastUtils;
import app.network.ResultCallback;
import app.network.repository.WxPayRepository;

import com.google.gson.Gson;
import org.jetbrains.annotations.NotNull;

public class WechatPayment extends PayHandler {

    public WxPayRepository paymentRepository;
    /**
     * Created on each startPay and kept for the sendReq call in the order callback.
     */
    public IWXAPI api;

    public WechatPayment(Application application) {
        super(application);
        paymentRepository = new WxPayRepository(application);
    }

    @Override
    public void startPay(@PayMethod int payMethod, long communityId, PayResultReceiver receiver) {
        User user = UserStore.loadUser(getApplication());
        if (user == null) {
            ToastUtils.show(getApplication(), "尚未登录");
            return;
        }
        if (receiver != null) {
            IntentFilter filter = new IntentFilter(ACTION_PAY_RESULT);
            LocalBroadcastManager.getInstance(getApplication()).registerReceiver(receiver, filter);
        }
        api = WXAPIFactory.createWXAPI(getApplication(), "YOUR_WECHAT_APP_ID");
        // A supported API level below Build.PAY_SUPPORTED_SDK_INT ends the attempt before any
        // server order is created.
        if (api.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            ToastUtils.show(getApplication(), "创建微信订单失败：您的设备不支持微信支付，请确认您已安装微信");
            return;
        }
        paymentRepository.createWxPayOrder(user.getId(), payMethod, communityId, new ResultCallback() {
            @Override
            public void onSuccess(@NotNull Object result) {
                onOrderCreated((Resp<WxPayResponse>) result);
            }

            public void onOrderCreated(@NotNull Resp<WxPayResponse> resp) {
                WxPayResponse payResponse = resp.getData();
                // A reply without data stops with a message, and nothing is sent to WeChat.
                if (payResponse == null) {
                    ToastUtils.show(getApplication(), "创建微信订单失败：未获取到订单信息");
                    return;
                }
                // Each signed field is copied unchanged from the server's PayRequest.
                WxPayResponse.PayRequest payRequest = payResponse.getPayRequest();
                PayReq request = new PayReq();
                request.appId = payRequest.getAppid();
                request.partnerId = payRequest.getPartnerid();
                request.prepayId = payRequest.getPrepayid();
                request.timeStamp = payRequest.getTimestamp();
                request.nonceStr = payRequest.getNoncestr();
                request.packageValue = payRequest.getPackageValue();
                request.sign = payRequest.getSign();
                // 其他参数放到拓展信息中
                PayExtra extra = new PayExtra();
                extra.setCommunityId(communityId);
                extra.setPayType(payMethod);
                extra.setOrderId(payResponse.getOrderId());
                // extData is a string, so the extra is sent as Gson JSON; for example community 7,
                // type 1 and order 300 give {"payType":1,"communityId":7,"orderId":300}.
                request.extData = new Gson().toJson(extra);
                api.sendReq(request);
            }

            @Override
            public void onError(Resp response) {
                ToastUtils.show(getApplication(), "创建微信订单失败：" + response.getMessage());
            }
        });
    }
}
