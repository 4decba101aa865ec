/*
 * Tests WXPayEntryActivity by building it and handing it a PayResp whose extData holds the order's
 * PayExtra as JSON. With a success code and a stubbed paid-status service, it must toast,
 * broadcast the pay type, plan and order, and finish. Left with its own service, it must toast the
 * backend's refusal. A signed-out user or a non-zero code makes it close.
 */
package com.mivotor.lkjy.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.mivotor.lkjy.TestSupport;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.pay.PayExtra;
import app.pay.PayTest;

/** WeChat's pay result: verified with the backend and broadcast, or the screen just closes. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /** The entry as WeChat opens it, then WeChat's answer for order 42 of VIP plan 0. */
    private static WXPayEntryActivity answer(int errCode, PayTest.PaidStatusRepository paid) {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        // With null the activity keeps its own payService, and the refusal test relies on that.
        if (paid != null) {
            entry.payService = paid;
        }
        PayExtra extra = new PayExtra();
        // The pay type is 1 and the order is 42. The plan is left at its default of 0, which gives
        // "1/0/42" below.
        extra.setPayType(1);
        extra.setOrderId(42);
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.extData = new Gson().toJson(extra);
        entry.onResp(resp);
        shadowOf(Looper.getMainLooper()).idle();
        return entry;
    }

    @Test
    public void aPaidOrderIsBroadcast() {
        TestSupport.signIn();
        PayTest.Results results = new PayTest.Results().register();
        WXPayEntryActivity entry = answer(0, new PayTest.PaidStatusRepository());
        assertTrue(ShadowToast.showedToast("支付成功"));
        assertEquals(Collections.singletonList("1/0/42"), results.got);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void theBackendsRefusalIsToasted() {
        TestSupport.signIn();
        WXPayEntryActivity entry = answer(0, null);
        // The backend answers later, so the test waits for the screen to close before checking the
        // toast.
        TestSupport.idleUntil(entry::isFinishing);
        assertTrue(ShadowToast.showedToast("微信支付失败：订单不存在"));
    }

    @Test
    public void aSignedOutUserOrAnotherAnswerCloses() {
        assertTrue(answer(0, new PayTest.PaidStatusRepository()).isFinishing());
        assertTrue(ShadowToast.showedToast("尚未登录"));
        TestSupport.signIn();
        // Counting toasts before and after shows that code -2 closes the screen without adding any
        // toast.
        int toasts = ShadowToast.shownToastCount();
        assertTrue(answer(-2, new PayTest.PaidStatusRepository()).isFinishing());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
