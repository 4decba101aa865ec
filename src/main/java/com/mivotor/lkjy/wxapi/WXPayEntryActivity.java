/*
 * Receives WeChat SDK callbacks after a native payment and, for a successful payment response,
 * asks the server to confirm the order before reporting it. onCreate and onNewIntent both hand the
 * current intent to the IWXAPI, which calls back onResp. A successful payment's extData is parsed
 * as JSON into a PayExtra and passed to submitPayResult, which needs a stored user, calls
 * PayStatusRepository.verifyPayStatus and, on a confirmed status, sends a local broadcast with the
 * order fields. Each branch reached from onResp ends with finish(), directly or from the server
 * callback.
 */
package com.mivotor.lkjy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.User;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.network.ResultCallback;
import app.network.repository.PayStatusRepository;
import app.catalog.UserStore;
import app.pay.PayExtra;
import app.util.Logger;
import app.util.ToastUtils;
import com.google.gson.Gson;

/**
 * 微信原生SDK进行支付之后的回调。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

  public static final String LOG_TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

  /**
   * Created in onCreate and reused by onNewIntent, so onCreate must run before any new intent is
   * handled.
   */
  public IWXAPI api;
  public PayStatusRepository payService;

  @Override
  public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    payService = new PayStatusRepository(getApplication());
    api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    api.handleIntent(getIntent(), this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent keeps getIntent() in step with the intent just passed to the
		// SDK.
		setIntent(intent);
    api.handleIntent(intent, this);
	}

	/**
	 * Requests sent from WeChat are ignored, and the activity is not finished here.
	 */
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
    Logger.d(LOG_TAG, "onPayFinish, errCode = " + resp.errCode);
    // 类型5为支付回调，errCode为0表示成功
    if (5 == resp.getType() && resp.errCode == 0
        && resp instanceof PayResp) {
      // 支付成功
      PayResp payResp = (PayResp) resp;
      // Gson returns null when extData is null or empty.
      PayExtra extra = new Gson().fromJson(payResp.extData, PayExtra.class);
      submitPayResult(extra);
    } else {
      // 支付失败、取消或其他回调
      finish();
    }
	}

  /**
   * 服务器确认订单支付状态并更新状态。
   * @param payExtra 订单支付的额外信息。
   */
  private void submitPayResult(final PayExtra payExtra) {
    // Without a stored user the server is never asked, so the payment stays unconfirmed on this
    // side.
    User user = UserStore.loadUser(getApplication());
    if (user == null) {
      ToastUtils.show(getApplication(), "尚未登录");
      finish();
      return;
    }

    // Arguments go in the order user id, pay type, community id, order id.
    payService.verifyPayStatus(user.getId(), payExtra.getPayType(),
        payExtra.getCommunityId(), payExtra.getOrderId(), new ResultCallback() {
          @Override
          public void onSuccess(@NonNull Object result) {
            handleOrderStatus((Resp<Integer>) result);
          }
          // A data value of 1 means the server records the order as paid; any other value only
          // shows a toast and sends no broadcast.
          public void handleOrderStatus(@NonNull Resp<Integer> resp) {
            if (resp.getData() == 1) {
              // 支付成功
              ToastUtils.show(getApplication(), "支付成功");

              Intent intent = new Intent();
              // Only receivers registered with LocalBroadcastManager for this action in the same
              // process get the result.
              intent.setAction("com.mivotor.lkjy.pay.result");
              // The pay type travels under the key "communityType".
              intent.putExtra("communityType", payExtra.getPayType());
              intent.putExtra("communityId", payExtra.getCommunityId());
              intent.putExtra("orderId", payExtra.getOrderId());
              LocalBroadcastManager.getInstance(getApplication()).sendBroadcast(intent);
            } else {
              ToastUtils.show(getApplication(), "服务器支付状态未更新");
            }
            finish();
          }

          @Override
          public void onError(Resp errorResp) {
            ToastUtils.show(getApplication(), "微信支付失败：" + errorResp.getMessage());
            finish();
          }
        });
  }
}
