/*
 * Base class for the payment channels. It holds the application and defines the pay-type and
 * status codes, the local broadcast action and the extra keys that the channels and
 * PayResultReceiver share. create picks the channel, and each subclass implements startPay.
 */
package app.pay;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * 封装支付逻辑，处理支付结果
 */
public abstract class PayHandler {
    /**
     * 支付方式
     */
    public static final int PAY_TYPE_ALIPAY = 0;
    public static final int PAY_TYPE_WECHAT = 1;
    /**
     * 支付状态
     */
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_PENDING = 2;
    /**
     * 跟服务器无关，内部处理支付结果的广播事件
     */
    public static final String ACTION_PAY_RESULT = "com.mivotor.lkjy.pay.result";
    /**
     * AlipayPayment uses these keys when it broadcasts, and PayResultReceiver uses them when it
     * reads.
     */
    public static final String EXTRA_COMMUNITY_TYPE = "communityType";
    public static final String EXTRA_COMMUNITY_ID = "communityId";
    public static final String EXTRA_ORDER_ID = "orderId";

    public Application application;

    public PayHandler(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return this.application;
    }

    /**
     * 根据支付方式创建对应的支付处理类
     */
    @NonNull
    public static PayHandler create(@NonNull Activity activity, @PayChannel int type) {
        switch (type) {
            case PAY_TYPE_ALIPAY:
                // Alipay needs the activity for PayTask and holds it weakly, while WeChat needs
                // only the application.
                return new AlipayPayment(activity.getApplication(), new WeakReference<>(activity));
            case PAY_TYPE_WECHAT:
                return new WechatPayment(activity.getApplication());
        }
        // Any type other than the two channel constants throws.
        throw new RuntimeException("未支持的支付方式");
    }

    /**
     * 开始支付逻辑
     * 
     * @param payMethod 支付方式
     * @param communityId 订单对应的实体 ID
     * @param receiver 广播事件监听者
     */
    public abstract void startPay(@PayMethod int payMethod, 
                                  long communityId, 
                                  PayResultReceiver receiver);
}
