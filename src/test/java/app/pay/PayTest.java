/*
 * Drives AlipayPayment's result handling without the Alipay SDK by posting result maps straight to
 * its handler, then checks toasts and pay-result broadcasts. PaidStatusRepository replaces the
 * backend status check with an immediate paid answer. Results records each broadcast it receives
 * on ACTION_PAY_RESULT. The success test first creates a real order to see the unpaid path, then
 * swaps in the paid repository to see one broadcast.
 */
package app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mivotor.lkjy.TestSupport;
import com.mivotor.lkjy.entities.Resp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.network.ResultCallback;
import app.network.repository.AlipayOrderRepository;
import app.network.repository.PayStatusRepository;

/** Paying: AlipayPayment's handling of the Alipay SDK's result, PayResultReceiver, PayHandler.create. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /** The backend's answer "paid", which nothing here gives (no wallet app): it lies among the tests alone. */
    public static class PaidStatusRepository extends PayStatusRepository {
        public PaidStatusRepository() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void verifyPayStatus(long userId, Integer type, Long id, Long orderId, ResultCallback<Resp<Integer>> callback) {
            // Ignores every argument and answers synchronously with SUCCESS_CODE and
            // STATUS_SUCCESS, the pair that leads the handler to its success toast.
            Resp<Integer> resp = new Resp<>(Resp.SUCCESS_CODE, null);
            resp.data = PayHandler.STATUS_SUCCESS;
            callback.onSuccess(resp);
        }
    }

    /** Keeps the results it receives as "type/communityId/orderId". */
    public static class Results extends PayResultReceiver {
        public final List<String> got = new ArrayList<>();

        public Results register() {
            LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                    .registerReceiver(this, new IntentFilter(PayHandler.ACTION_PAY_RESULT));
            return this;
        }

        /**
         * Joins the three values as, for example, 1/0/42, so a whole result can be compared as one
         * string.
         */
        @Override
        public void onPayResult(Context context, Intent intent, int payType, long communityId, long orderId) {
            got.add(payType + "/" + communityId + "/" + orderId);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The cast gives access to AlipayPayment's handler, user and orderRepository fields, which the
     * tests set and drive directly.
     */
    private final AlipayPayment alipay = (AlipayPayment) PayHandler.create(activity, PayHandler.PAY_TYPE_ALIPAY);

    /** Hands the handler an Alipay SDK result for VIP plan 0, as startPay's worker thread does. */
    private void answer(String status, String result) {
        Map<String, String> map = new HashMap<>();
        map.put(AlipayPayment.KEY_RESULT_STATUS, status);
        map.put(AlipayPayment.KEY_RESULT, result);
        // communityId 0 reappears as the middle field of the recorded 1/0/42, while the order id
        // comes from out_trade_no in the result JSON.
        map.put("communityId", "0");
        map.put("communityType", "1");
        alipay.handler.sendMessage(alipay.handler.obtainMessage(AlipayPayment.MSG_PAY_RESULT, map));
        // Idling runs the message, and anything it posts, before the caller checks the toasts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String trade(String orderId) {
        return "{\"alipay_trade_app_pay_response\":{\"out_trade_no\":\"" + orderId + "\"}}";
    }

    @Test
    public void alipayFailureStatusAndAResultWithoutOrderId() {
        alipay.user = TestSupport.signIn();
        // A status other than 9000 is shown with its code. A 9000 result without out_trade_no is
        // reported as a failed parse.
        answer("6001", "");
        assertTrue(ShadowToast.showedToast("支付宝支付失败：6001"));
        answer("9000", "{\"alipay_trade_app_pay_response\":{}}");
        assertTrue(ShadowToast.showedToast("支付宝异常：解析 result 失败"));
    }

    @Test
    public void alipaySuccessIsVerifiedWithTheBackendAndBroadcastOnce() {
        alipay.user = TestSupport.signIn();
        String[] order = new String[1];
        new AlipayOrderRepository(app).createAlipayOrder(TestSupport.USER_ID, 1, 0L, new ResultCallback<Resp<String>>() {
            @Override
            public void onSuccess(Resp<String> result) {
                order[0] = result.getData();
            }

            @Override
            public void onError(Resp error) {
                order[0] = "error";
            }
        });
        TestSupport.idleUntil(() -> order[0] != null);
        // The order string is URL-decoded first, then the digits of out_trade_no are taken from
        // it.
        Matcher id = Pattern.compile("\"out_trade_no\":\"(\\d+)\"").matcher(URLDecoder.decode(order[0], StandardCharsets.UTF_8));
        assertTrue(id.find());
        // the backend's order stays unpaid
        answer("9000", trade(id.group(1)));
        // The real PayStatusRepository finds the new order unpaid. That check goes over the
        // network, so the toast is waited for rather than asserted at once.
        TestSupport.idleUntil(() -> ShadowToast.showedToast("服务器支付状态未更新"));

        Results results = new Results().register();
        alipay.orderRepository = new PaidStatusRepository();
        // Order 42 need not exist, since PaidStatusRepository ignores its arguments.
        answer("9000", trade("42"));
        assertTrue(ShadowToast.showedToast("支付成功"));
        assertEquals(Collections.singletonList("1/0/42"), results.got);
        // the receiver unregistered itself after its one result
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(PayHandler.ACTION_PAY_RESULT));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.got.size());
    }

    @Test(expected = RuntimeException.class)
    public void anUnknownPayTypeIsRefused() {
        // create accepts no pay type 2 and throws a RuntimeException.
        PayHandler.create(activity, 2);
    }
}
