/*
 * Tests VipActivity, opened either directly with a signed-in user or from the Mine tab. Each time
 * the test waits until the corporation text has loaded, which shows that the VIP info has arrived.
 * The main test walks the screen's whole flow: the profile and plans, the agreement span opening a
 * web page, plan selection, both pay methods, and finally the pay-result broadcast that reloads
 * the info. The other tests push VipInfo values through the view model's LiveData and check the
 * signed-out guard.
 */
package com.mivotor.lkjy.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.fragment.NavHostFragment;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.TestSupport;
import com.mivotor.lkjy.base.StaticWebActivity;
import com.mivotor.lkjy.entities.VipInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.account.AgreementSpan;
import app.pay.PayHandler;
import app.util.AvatarResources;

/** The VIP screen: the member, the plans, the agreement link, the pay method and paying. */
@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {

    static VipActivity vipScreen() {
        TestSupport.resetStatics();
        TestSupport.signIn();
        VipActivity vip = (VipActivity) TestSupport.start(new Intent(RuntimeEnvironment.getApplication(), VipActivity.class));
        // tvCorporation stays empty until the VIP info loads, so its length serves as the
        // readiness signal.
        TestSupport.idleUntil(() -> vip.tvCorporation.length() > 0);
        return vip;
    }

    /** A click, then the main looper runs (ButterKnife's click debouncing resets there). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void vipFromTheMineTabPaysUntilTheWalletsAnswer() {
        TestSupport.signIn();
        Activity main = TestSupport.startApp();
        TestSupport.selectTab(main, R.id.navigation_mine);
        // The Mine fragment is reached through the NavHostFragment's child manager, whose primary
        // navigation fragment is the tab currently shown.
        MineFragment mine = (MineFragment) ((NavHostFragment) ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager().getPrimaryNavigationFragment();
        TestSupport.idleUntil(() -> "演示用户".contentEquals(mine.tvUsername.getText()));
        mine.llVip.performClick();
        VipActivity vip = (VipActivity) TestSupport.next(main);
        TestSupport.idleUntil(() -> vip.tvCorporation.length() > 0);

        assertEquals("演示用户", vip.tvUsername.getText().toString());
        // Avatar index 1 is expected, compared by the resource id the drawable was created from.
        assertEquals((int) AvatarResources.AVATARS.get(1), shadowOf(vip.ivAvatar.getDrawable()).getCreatedFromResId());
        assertEquals("尚未开通会员", vip.tvVipTime.getText().toString());
        assertEquals("季卡", vip.tvVipNames[1].getText().toString());
        assertEquals("￥158.0", vip.tvVipPrices[2].getText().toString());
        assertEquals("示例教育科技有限公司", vip.tvCorporation.getText().toString());
        assertTrue(vip.tvCustomerService.getText().toString().startsWith("会员可畅听"));

        Spanned agreement = (Spanned) vip.tvAgreement.getText();
        assertEquals("开通会员即表示您已阅读并同意《会员服务协议》", agreement.toString());
        // The span must cover exactly the bracketed title, and clicking it must open
        // StaticWebActivity with that same text as its title.
        AgreementSpan span = agreement.getSpans(0, agreement.length(), AgreementSpan.class)[0];
        assertEquals("《会员服务协议》", agreement.subSequence(agreement.getSpanStart(span), agreement.getSpanEnd(span)).toString());
        span.onClick(vip.tvAgreement);
        Intent page = shadowOf(vip).getNextStartedActivity();
        assertEquals(StaticWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("《会员服务协议》", page.getStringExtra(StaticWebActivity.EXTRA_TITLE));

        click(vip.llVipBtn2);
        // The plan buttons are exclusive: selecting the second one leaves the first and third
        // unselected.
        assertTrue(vip.llVipBtn2.isSelected());
        assertFalse(vip.llVipBtn1.isSelected() || vip.llVipBtn3.isSelected());

        // WeChat Pay: no WeChat app here
        click(vip.rbWxpay);
        // The radio buttons set payType: 1 for WeChat Pay and 0 for Alipay.
        assertEquals(1, vip.payType);
        click(vip.btnPay);
        assertTrue(ShadowToast.showedToast("创建微信订单失败：您的设备不支持微信支付，请确认您已安装微信"));

        // Alipay: the backend's order goes to the Alipay SDK, which answers unpaid (no wallet app)
        click(vip.rbAlipay);
        assertEquals(0, vip.payType);
        click(vip.btnPay);
        // The Alipay answer arrives asynchronously, and only the toast's prefix is fixed, so the
        // test waits on the prefix.
        TestSupport.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付宝支付失败："));

        // a verified payment's broadcast reloads the VIP info
        vip.tvCorporation.setText("");
        LocalBroadcastManager.getInstance(vip).sendBroadcast(new Intent(PayHandler.ACTION_PAY_RESULT));
        TestSupport.idleUntil(() -> vip.tvCorporation.length() > 0);
    }

    @Test
    public void theValidityPeriodNeedsBothDates() {
        VipActivity vip = vipScreen();
        VipInfo info = vip.viewModel.getVipInfo().getValue();
        info.setActivationTime("2024-01-01");
        // setValue delivers to the resumed screen at once, so the text is checked without idling.
        // An activation date alone still reads as not a member.
        vip.viewModel.vipLiveData.setValue(info);
        assertEquals("尚未开通会员", vip.tvVipTime.getText().toString());
        info.setExpirationTime("2025-01-01");
        vip.viewModel.vipLiveData.setValue(info);
        // The dates 2024-01-01 and 2025-01-01 are shown with dots and joined by " - ".
        assertEquals("有效期：2024.01.01 - 2025.01.01", vip.tvVipTime.getText().toString());
    }

    @Test
    public void signedOutIsToastedAndCloses() {
        TestSupport.resetStatics();
        // No signIn follows the reset, so the screen opens signed out and must finish itself after
        // its toast.
        VipActivity vip = (VipActivity) TestSupport.start(new Intent(RuntimeEnvironment.getApplication(), VipActivity.class));
        assertTrue(ShadowToast.showedToast("您尚未登录"));
        assertTrue(vip.isFinishing());
    }
}
