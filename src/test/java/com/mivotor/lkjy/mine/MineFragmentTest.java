/*
 * Tests the Mine tab inside the launched main activity. It covers how the tab draws the stored
 * user, the backend refresh of the signed-in sample user, the update check with its
 * download-then-install path, cache clearing, sign out and the about page. The static helpers are
 * shared with AccountScreensTest: mineTab opens the tab and refreshedMineTab signs in and waits
 * for backend data. idle runs the main looper, text reads a TextView, row lays out a RecyclerView
 * so its holders exist, and answerDialog reads and answers the latest alert dialog.
 */
package com.mivotor.lkjy.mine;

import static com.mivotor.lkjy.TestSupport.idleUntil;
import static com.mivotor.lkjy.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.TestSupport;
import com.mivotor.lkjy.entities.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import app.catalog.UserStore;
import app.config.AppConfig;
import app.download.DownloadPrefs;
import app.util.AvatarResources;

/** The Mine tab: user views and refresh, cache, version check and update install, sign out, about us. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Starts the app, switches to the Mine tab and returns the fragment the nav host currently
     * shows.
     */
    static MineFragment mineTab() {
        Activity main = TestSupport.startApp();
        TestSupport.selectTab(main, R.id.navigation_mine);
        return (MineFragment) ((NavHostFragment) ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The Mine tab of the signed-in sample user once the backend's copy of the user is drawn. */
    static MineFragment refreshedMineTab() {
        signIn();
        MineFragment f = mineTab();
        // The refresh is asynchronous: the test waits until the username no longer reads demo and
        // the version row reports a new version, so both the user and the update check have come
        // back.
        idleUntil(() -> !"demo".contentEquals(f.tvUsername.getText()) && "发现新版本".contentEquals(f.versionView.getText()));
        return f;
    }

    static void idle() {
        // Runs the tasks already due on the main looper without moving its clock forward, so
        // delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        // A RecyclerView creates holders only on layout, so it is measured and laid out at a fixed
        // 1080 by 1920 first; a position outside that area gives null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position);
    }

    /** Returns the latest dialog's message and presses its button. */
    static String answerDialog(int button) {
        // The message is read before the click because the button dismisses the dialog, and idle
        // then runs whatever the button queued.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = text(dialog.findViewById(android.R.id.message));
        dialog.getButton(button).performClick();
        idle();
        return message;
    }

    @Test
    public void signedInTabShowsTheBackendUserAndInstallsTheNewVersion() {
        MineFragment f = refreshedMineTab();
        assertEquals("演示用户", text(f.tvUsername));
        assertEquals("ID：10001", text(f.tvUserId));
        // The backend's sample user has avatar index 1, so the drawable must come from that entry
        // of AvatarResources.AVATARS.
        assertEquals((int) AvatarResources.AVATARS.get(1), shadowOf(f.ivAvatar.getDrawable()).getCreatedFromResId());
        assertEquals("开通会员", text(f.vipStartTimeView));
        assertEquals(View.VISIBLE, f.ivBindMobile.getVisibility());
        assertEquals(View.GONE, f.ivBindWx.getVisibility());

        // Robolectric's default network is mobile: the question carries the cellular note
        f.checkUpdateView.performClick();
        // Answering yes starts a download; its id is kept in DownloadPrefs and its request points
        // at the update file under BASE_URL.
        assertEquals("发现新版本 1.0.2，是否下载？当前为移动网络，下载将消耗流量。", answerDialog(AlertDialog.BUTTON_POSITIVE));
        long id = DownloadPrefs.getDownloadId(app);
        DownloadManager.Request request = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(id);
        assertEquals(AppConfig.BASE_URL + "files/app/update.apk", shadowOf(request).getUri().toString());

        // the download completes: UpdateDownloadReceiver starts the install of its file
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The request is marked successful before the completion broadcast, so the receiver finds
        // a finished download for that id and starts the install.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idle();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install intent opens the download through the downloads provider address for that
        // id, typed as an APK.
        assertEquals("content://downloads/all_downloads/" + id, install.getDataString());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void updateAsksWithoutTheNoteOnWifiAndToastsWithoutNetwork() {
        MineFragment f = refreshedMineTab();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no networks the check stops at a toast and no dialog is created.
        shadowOf(cm).clearAllNetworks();
        f.checkUpdateView.performClick();
        assertTrue(ShadowToast.showedToast("没有网络连接"));
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(cm).addNetwork(ShadowNetwork.newInstance(1), ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // With only Wi-Fi connected the question has no mobile-data note; answering no leaves the
        // stored download id at -1.
        f.checkUpdateView.performClick();
        assertEquals("发现新版本 1.0.2，是否下载？", answerDialog(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(-1L, DownloadPrefs.getDownloadId(app));

        // a network without info listed first, then Wi-Fi, then mobile data: the note is back
        shadowOf(cm).addNetwork(ShadowNetwork.newInstance(0), null);
        shadowOf(cm).addNetwork(ShadowNetwork.newInstance(2), ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // The network with no info is passed over, and the note comes back because a mobile
        // network is now connected as well.
        f.checkUpdateView.performClick();
        assertEquals("发现新版本 1.0.2，是否下载？当前为移动网络，下载将消耗流量。", answerDialog(AlertDialog.BUTTON_NEGATIVE));
    }

    @Test
    public void userInfoDrawsEachStateAndRedrawsOnChange() {
        MineFragment f = mineTab();
        // No user is stored yet, so the signed-out layout shows.
        assertEquals(View.VISIBLE, f.notSignInLayout.getVisibility());
        assertEquals(View.GONE, f.mineLayout.getVisibility());

        User user = new User();
        user.setId(7L);
        user.setUsername("u7");
        user.setAvatar(AppConfig.BASE_URL + "files/img/a.png");
        user.setVipState(1);
        user.setVipExpirationTime("2030-01-31 10:00:00");
        user.setBinding(Arrays.asList(1, 2));
        UserStore.saveUser(app, user);
        // The tab redraws from the saved user after a single idle, with no reload of the fragment.
        idle();
        assertEquals(View.VISIBLE, f.mineLayout.getVisibility());
        assertEquals("u7", text(f.tvUsername));
        // VIP state 1 shows the expiration date without its time part.
        assertEquals("2030-01-31", text(f.vipStartTimeView));
        // Binding list 1 and 2 shows ivBindWx and ivBindQq and hides ivBindMobile.
        assertEquals(View.GONE, f.ivBindMobile.getVisibility());
        assertEquals(View.VISIBLE, f.ivBindWx.getVisibility());
        assertEquals(View.VISIBLE, f.ivBindQq.getVisibility());

        UserStore.clearUser(app);
        idle();
        assertEquals(View.VISIBLE, f.notSignInLayout.getVisibility());
    }

    @Test
    public void clearCacheAsksThenEmptiesTheCache() throws Exception {
        File cached = new File(app.getCacheDir(), "c.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[1536]);
        }
        MineFragment f = mineTab();
        // 1536 bytes is 1.5 KB, which the tab shows with two decimals as 1.50KB.
        assertEquals("1.50KB", text(f.cacheSizeView));
        f.getView().findViewById(R.id.clearCacheView).performClick();
        assertEquals("确定清除缓存吗？", answerDialog(AlertDialog.BUTTON_POSITIVE));
        // Confirming deletes the cached file, and the size then reads 0.0Byte.
        assertFalse(cached.exists());
        assertEquals("0.0Byte", text(f.cacheSizeView));
    }

    @Test
    public void signOutAsksAndClearsTheUser() {
        MineFragment f = refreshedMineTab();
        f.tvSignOut.performClick();
        assertEquals("确定退出登录吗？", answerDialog(AlertDialog.BUTTON_POSITIVE));
        // Confirming clears the stored user, and the tab switches back to its signed-out layout.
        assertNull(UserStore.loadUser(app));
        assertEquals(View.VISIBLE, f.notSignInLayout.getVisibility());
    }

    @Test
    public void aboutUsOpensItsStaticPage() {
        MineFragment f = mineTab();
        f.getView().findViewById(R.id.llAboutUs).performClick();
        String url = "http://www.learnapp.example/app/page/aboutus.html";
        // assertOpensPage returns the intent it checked; starting that intent shows the page
        // activity sets its title and loads the address into its WebView.
        Activity page = TestSupport.start(UnopenedScreensTest.assertOpensPage(f.getActivity(), "关于我们", url));
        assertEquals("关于我们", ((TextView) page.findViewById(R.id.titleView)).getText().toString());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
