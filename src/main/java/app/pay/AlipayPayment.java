/*
 * Runs an Alipay payment from order creation to a server check. startPay loads the saved user,
 * registers the receiver, gets signed order info from the server, then calls PayTask.payV2 on a
 * new thread. The result map comes back through handler, which on status "9000" reads the order id
 * from the result JSON and calls reportResult. Only a server reply of STATUS_SUCCESS sends the
 * local broadcast the receiver waits for. The user field set in startPay is reused by
 * reportResult.
 */
package app.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.User;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.catalog.UserStore;
import app.util.Logger;
import app.util.ToastUtils;
import app.network.ResultCallback;
import app.network.repository.AlipayOrderRepository;
import app.network.repository.PayStatusRepository;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;
import org.jetbrains.annotations.NotNull;

/**
 * 支付宝支付逻辑
 */
public class AlipayPayment extends PayHandler {

    public static final int MSG_PAY_RESULT = 1;

    public AlipayOrderRepository payRepository;
    public PayStatusRepository orderRepository;

    /**
     * The reference is weak so a pending payment thread does not keep a closed activity alive; if
     * the activity is gone, the payment does not start.
     */
    public WeakReference<Activity> activityRef;

    /**
     * Set at the start of each startPay and read later by reportResult for the verify call.
     */
    public User user;

    public AlipayPayment(Application application, WeakReference<Activity> activityRef) {
        super(application);
        payRepository = new AlipayOrderRepository(application);
        orderRepository = new PayStatusRepository(application);
        this.activityRef = activityRef;
    }

    @Override
    public void startPay(@PayMethod int payMethod, long communityId, PayResultReceiver receiver) {
        user = UserStore.loadUser(getApplication());
        if (user == null) {
            ToastUtils.show(getApplication(), "尚未登录");
            return;
        }
        // 接收处理结果的广播
        if (receiver != null) {
            IntentFilter filter = new IntentFilter(ACTION_PAY_RESULT);
            // The receiver is registered before the order exists, so it is in place before any
            // broadcast can be sent. PayResultReceiver removes itself after the first broadcast.
            LocalBroadcastManager.getInstance(getApplication()).registerReceiver(receiver, filter);
        }
        payRepository.createAlipayOrder(user.getId(), payMethod, communityId, new ResultCallback() {
            @Override
            public void onSuccess(@NotNull Object result) {
                onOrderCreated((Resp<String>) result);
            }

            public void onOrderCreated(@NotNull Resp<String> resp) {
                String orderInfo = resp.getData();
                // A null or empty order string stops here with a message, and no payment thread
                // starts.
                if (orderInfo == null || orderInfo.isEmpty()) {
                    ToastUtils.show(getApplication(), "创建支付宝订单失败：未获取到订单信息");
                    return;
                }
                // payV2 returns its result map only when the Alipay flow ends, so it runs on a new
                // thread. The activity is read inside the thread because it may be gone by then.
                Runnable payRunnable = () -> {
                    Activity activity = activityRef.get();
                    if (activity == null) {
                        return;
                    }
                    PayTask alipay = new PayTask(activity);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    // 添加其他参数，方便支付结果回调
                    result.put("communityId", String.valueOf(communityId));
                    result.put("communityType", String.valueOf(payMethod));
                    
                    
                    Logger.log("msp", result.toString());
                    Message msg = new Message();
                    msg.what = MSG_PAY_RESULT;
                    msg.obj = result;
                    // Hands the result to the thread whose Looper the handler was created on.
                    handler.sendMessage(msg);
                };
                new Thread(payRunnable).start();
            }

            @Override
            public void onError(Resp response) {
                ToastUtils.show(getApplication(), "创建支付宝订单失败：" + response.getMessage());
            }
        });
    }

    public static final String KEY_RESULT_STATUS = "resultStatus";
    public static final String KEY_RESULT = "result";
    public static final String KEY_MEMO = "memo";

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    @SuppressWarnings("unchecked")
                    Map<String, String> resultObj = (Map<String, String>) msg.obj;
                    String resultStatus = resultObj.get(KEY_RESULT_STATUS);
                    // Only status "9000" continues. Any other value, null included, shows the
                    // failure toast with the raw status.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        String result = resultObj.get(KEY_RESULT);
                        if (result == null) {
                            ToastUtils.show(getApplication(), "支付宝异常：result 为空");
                            return;
                        }
                        Long orderId;
                        try {
                            // The order id is read from
                            // alipay_trade_app_pay_response.out_trade_no. A missing key or a
                            // non-numeric value throws and is reported as a parse failure; for
                            // example, out_trade_no "1024" gives orderId 1024.
                            JSONObject jsonObj = new JSONObject(result);
                            String tradeResponse = jsonObj.getJSONObject("alipay_trade_app_pay_response")
                                    .getString("out_trade_no");
                            orderId = Long.valueOf(tradeResponse);
                        } catch (Exception e) {
                            ToastUtils.show(getApplication(), "支付宝异常：解析 result 失败");
                            return;
                        }
                        // A parsed value of zero or less is rejected before reporting.
                        if (orderId <= 0) {
                            ToastUtils.show(getApplication(), "支付宝异常：未解析到订单号");
                            return;
                        }
                        String memo = resultObj.get(KEY_MEMO);
                        // Both values come from the strings that payRunnable added to the map and
                        // are parsed back here.
                        Long communityId = Long.valueOf(Objects.requireNonNull(resultObj.get("communityId")));
                        Integer communityType = Integer.valueOf(Objects.requireNonNull(resultObj.get("communityType")));
                        // 交给后台校验支付结果
                        reportResult(communityId, communityType, orderId);
                    } else {
                        ToastUtils.show(getApplication(), "支付宝支付失败：" + resultStatus);
                        
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 上报支付结果，由服务器校验支付状态
     *
     * @param communityId 支付方式对应的实体 ID
     * @param communityType 支付方式对应的实体类型
     * @param orderId 订单 ID
     */
    private void reportResult(Long communityId, Integer communityType, Long orderId) {
        // Uses the user field set by startPay. The server decides the final state: a data value
        // equal to STATUS_SUCCESS broadcasts ACTION_PAY_RESULT with type, community id and order
        // id, and any other value only shows a toast.
        orderRepository.verifyPayStatus(user.getId(), communityType, communityId, orderId,
                new ResultCallback() {
                    @Override
                    public void onSuccess(@NonNull Object result) {
                        onPayStatus((Resp<Integer>) result);
                    }

                    public void onPayStatus(@NonNull Resp<Integer> resp) {
                        if (resp.getData() == STATUS_SUCCESS) {
                            ToastUtils.show(getApplication(), "支付成功");
                            // 发送支付成功的广播
                            Intent intent = new Intent();
                            intent.setAction(ACTION_PAY_RESULT);
                            intent.putExtra(EXTRA_COMMUNITY_TYPE, communityType);
                            intent.putExtra(EXTRA_COMMUNITY_ID, communityId);
                            intent.putExtra(EXTRA_ORDER_ID, orderId);
                            // Sent through LocalBroadcastManager, so only receivers registered in
                            // this process, such as the one given to startPay, get it.
                            LocalBroadcastManager.getInstance(getApplication()).sendBroadcast(intent);
                        } else {
                            ToastUtils.show(getApplication(), "服务器支付状态未更新");
                        }
                    }

                    @Override
                    public void onError(Resp response) {
                        ToastUtils.show(getApplication(), "支付宝支付失败：" + response.getMessage());
                    }
                });
    }
}
