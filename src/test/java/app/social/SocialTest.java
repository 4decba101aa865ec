/*
 * Checks the social features when no QQ or WeChat client is installed. The login test goes from
 * the launcher to the Mine tab and on to LoginActivity, then taps QQ sign-in. It expects a refusal
 * toast, no stored user, the screen still open and no login analytics event. The other tests check
 * share callbacks and ShareHelper's mapping between SHARE_MEDIA values and codes.
 */
package app.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.TestSupport;
import com.mivotor.lkjy.mine.LoginActivity;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.catalog.UserStore;

/** Sign-in through QQ/WeChat (refused here: no platform app), sharing, analytics and the media codes. */
@RunWith(RobolectricTestRunner.class)
public class SocialTest {

    @Test
    public void snsLoginIsRefusedAndNothingIsStored() {
        // The init event is already recorded before startApp runs, so it is checked here and the
        // list cleared, leaving only the events this test causes.
        assertTrue(TCAgent.EVENTS.contains("init YOUR_TALKINGDATA_APP_ID LKJY_0001"));
        TCAgent.EVENTS.clear();
        Activity main = TestSupport.startApp();
        TestSupport.selectTab(main, R.id.navigation_mine);
        // The Mine tab's view belongs to the primary navigation fragment inside the
        // NavHostFragment, so it is reached through the child fragment manager.
        View mine = ((NavHostFragment) ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager().getPrimaryNavigationFragment().getView();
        mine.findViewById(R.id.signInBtn).performClick();
        LoginActivity login = (LoginActivity) TestSupport.next(main);

        // The WeChat button is expected to be invisible, so the QQ button is the one exercised.
        assertEquals(View.INVISIBLE, login.ibWxLogin.getVisibility());
        login.ibQqLogin.performClick();
        TestSupport.idleUntil(() -> ShadowToast.showedToast("授权失败：没有安装QQ客户端"));
        assertNull(UserStore.loadUser(login));
        assertFalse(login.isFinishing());
        assertFalse(TCAgent.EVENTS.stream().anyMatch(e -> e.startsWith("login")));
    }

    @Test
    public void shareReportsToItsCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> started = new ArrayList<>();
        ShareHelper.create(activity).withWebUrl("http://127.0.0.1/vip", "VIP", "http://127.0.0.1/vip.png", "听书")
                .setText("听书").share(new ShareCallback(RuntimeEnvironment.getApplication()) {
                    @Override
                    public void onShareStart(int mediaCode) {
                        started.add(mediaCode);
                    }
                });
        // Exactly one start is reported, with code 1, which mediaCodesMapBothWays pairs with
        // WEIXIN.
        assertEquals(List.of(1), started);
        assertTrue(ShadowToast.showedToast("分享失败：没有安装WEIXIN客户端"));
        // a null callback is allowed
        ShareHelper.create(activity).withImageRes(R.mipmap.ic_launcher).share(null);
    }

    @Test
    public void mediaCodesMapBothWays() {
        int[] codes = {1, 5, 2, 4};
        SHARE_MEDIA[] media = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};
        for (int i = 0; i < codes.length; i++) {
            assertEquals(codes[i], ShareHelper.mediaToCode(media[i]));
            assertEquals(media[i], ShareHelper.codeToMedia(codes[i]));
        }
        // 3 and -1 are not among the codes, so both map to null.
        assertNull(ShareHelper.codeToMedia(3));
        assertNull(ShareHelper.codeToMedia(-1));
    }
}
