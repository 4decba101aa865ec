/*
 * Exercises the account screens reached from the Mine tab against the running test backend:
 * feedback, phone binding with its SMS code screen, user info editing, purchase history and login.
 * Screens are opened in three ways. openFromMine signs in and waits for the refreshed Mine tab
 * before clicking a row, openLogin uses the plain tab, and startByIntent launches a screen
 * directly after TestSupport.resetStatics. SMS codes come from TestSupport.smsCode wrapped around
 * the click that sends them. The test that renames the shared sample user restores it, and
 * markPaid reaches into the backend's data through the system class loader to mark an order paid.
 */
package com.mivotor.lkjy.mine;

import static com.mivotor.lkjy.TestSupport.idleUntil;
import static com.mivotor.lkjy.TestSupport.smsCode;
import static com.mivotor.lkjy.mine.MineFragmentTest.idle;
import static com.mivotor.lkjy.mine.MineFragmentTest.row;
import static com.mivotor.lkjy.mine.MineFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.TestSupport;
import com.mivotor.lkjy.entities.User;
import com.tendcloud.tenddata.TCAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import app.catalog.UserStore;
import app.network.repository.BaseRepository;

/** The Mine tab's account screens: feedback, binding, user info, purchase history, login. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * Robolectric's application context, used to build intents and to read and write the stored
     * user through UserStore.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Signs in, waits for the refreshed Mine tab, clicks the row with the given view id and
     * returns the activity that click started; callers cast it to the screen they expect.
     */
    static Activity openFromMine(int rowId) {
        MineFragment mine = MineFragmentTest.refreshedMineTab();
        mine.getView().findViewById(rowId).performClick();
        return TestSupport.next(mine.getActivity());
    }

    /**
     * Resets TestSupport's static state before launching the screen directly, so a screen reached
     * without the Mine tab still starts from fresh statics.
     */
    Activity startByIntent(Class<? extends Activity> screen) {
        TestSupport.resetStatics();
        return TestSupport.start(new Intent(app, screen));
    }

    @Test
    public void feedbackReachesTheBackend() {
        CustomerServiceActivity screen = (CustomerServiceActivity) openFromMine(R.id.llCustomerService);
        screen.etContent.setText("很好用");
        // The counter shows the typed length over the 200 limit: three characters give 3/200.
        assertEquals("3/200", text(screen.tvCountText));
        // Submit stays disabled until both content and contact are filled; here setting the
        // contact is what enables it.
        assertFalse(screen.btnSubmit.isEnabled());
        screen.etContact.setText("13800000000");
        assertTrue(screen.btnSubmit.isEnabled());
        screen.btnSubmit.performClick();
        // The request goes to the backend asynchronously, so the test idles until the success
        // toast appears instead of checking right after the click.
        idleUntil(() -> ShadowToast.showedToast("反馈成功"));
    }

    @Test
    public void feedbackChecksSignInContactAndContentFirst() throws InterruptedException {
        CustomerServiceActivity screen = (CustomerServiceActivity) startByIntent(CustomerServiceActivity.class);
        // performClick runs the click listener even when the button is disabled, so the screen's
        // own checks are reached in turn: sign-in first, then contact, then content.
        screen.btnSubmit.performClick();
        assertEquals("您尚未登录", ShadowToast.getTextOfLatestToast());
        TestSupport.signIn();
        screen.etContent.setText("内容");
        screen.btnSubmit.performClick();
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        idle(); // ButterKnife takes one click per frame
        screen.etContent.setText("");
        screen.etContact.setText("qq 123");
        screen.btnSubmit.performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // The pause and idle give any request that had gone out time to answer, so the last
        // assertion shows that none of the three clicks reached the backend.
        Thread.sleep(300);
        idle();
        assertFalse(ShadowToast.showedToast("反馈成功") || ShadowToast.showedToast("反馈失败")); // nothing sent
    }

    @Test
    public void bindsANewPhoneWithItsSmsCode() {
        BindingActivity binding = (BindingActivity) openFromMine(R.id.llBinding);
        // The sample user signed in by openFromMine already has this mobile, which the binding
        // screen shows.
        assertEquals("13800000000", text(binding.tvPhone));
        // QQ's row starts its sign-in, which the stand-in SDK refuses
        binding.llQq.performClick();
        idleUntil(() -> ShadowToast.showedToast("授权失败：没有安装QQ客户端"));

        binding.llPhone.performClick();
        BindPhoneActivity bindPhone = (BindPhoneActivity) TestSupport.next(binding);
        // Ten and twelve digits both keep Next disabled; only the eleven-digit number enables it.
        bindPhone.etPhone.setText("1390000000");
        assertFalse(bindPhone.btnNextStep.isEnabled());
        bindPhone.etPhone.setText("139000000011");
        assertFalse(bindPhone.btnNextStep.isEnabled());
        bindPhone.etPhone.setText("13900000001");
        // smsCode wraps the click that asks the backend for a code; here only the request matters,
        // not the returned code.
        smsCode("13900000001", bindPhone.btnNextStep::performClick);
        // Next starts the SMS screen only after the send is answered, so the test waits for a
        // started activity before taking it.
        idleUntil(() -> shadowOf(bindPhone).peekNextStartedActivity() != null);

        BindingPhoneSmsActivity sms = (BindingPhoneSmsActivity) TestSupport.next(bindPhone);
        // The SMS screen shows the number with a country-code prefix.
        assertEquals("+86 13900000001", text(sms.tvPhone));
        // Tapping a code box raises the soft keyboard for etSmsCodeWorker, the field whose text is
        // spread across the boxes.
        sms.tvCodes.get(0).performClick();
        assertTrue(shadowOf((InputMethodManager) sms.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        sms.etSmsCodeWorker.setText("12");
        // Each box shows one character of the worker field: typing 12 puts 2 in box 1 and leaves
        // box 2 empty.
        assertEquals("2", text(sms.tvCodes.get(1)));
        assertEquals("", text(sms.tvCodes.get(2)));
        // With an incomplete code Confirm stays hidden, and the send button stays disabled while
        // its countdown runs.
        assertEquals(View.GONE, sms.btnConfirm.getVisibility());
        assertFalse(sms.btnSendSmsCode.isEnabled());
        // Advancing the main looper past sixty seconds ends the countdown, after which the button
        // reads as a resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新发送", text(sms.btnSendSmsCode));
        // Resending returns a new code; waiting until the button is disabled again shows that a
        // new countdown started.
        String code = smsCode("13900000001", sms.btnSendSmsCode::performClick);
        idleUntil(() -> !sms.btnSendSmsCode.isEnabled());

        // Pasting the code without its first character leaves the field at 12, while pasting the
        // whole code fills it, shows Confirm and hides the send button.
        paste(sms, code.substring(1));
        assertEquals("12", text(sms.etSmsCodeWorker));
        paste(sms, code);
        assertEquals(code, text(sms.etSmsCodeWorker));
        assertEquals(View.VISIBLE, sms.btnConfirm.getVisibility());
        assertEquals(View.GONE, sms.btnSendSmsCode.getVisibility());
        // Confirm submits the binding, and the screen finishes once the backend answers.
        sms.btnConfirm.performClick();
        idleUntil(sms::isFinishing);

        // Robolectric does not pass results between activities by itself, so the test hands the
        // SMS screen's OK result to the phone screen; that screen then finishes, and the new
        // mobile shows up in the stored user and on the binding screen.
        assertEquals(Activity.RESULT_OK, shadowOf(sms).getResultCode());
        shadowOf(bindPhone).receiveResult(sms.getIntent(), Activity.RESULT_OK, null);
        assertTrue(bindPhone.isFinishing());
        assertEquals("13900000001", UserStore.loadUser(app).getMobile());
        assertEquals("13900000001", text(binding.tvPhone));
    }

    /** Long-presses a code box and picks paste with the text on the clipboard. */
    static void paste(BindingPhoneSmsActivity sms, String text) {
        ((ClipboardManager) sms.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", text));
        // Long-pressing the first box opens a popup menu; its first item is fired directly as the
        // paste action.
        sms.tvCodes.get(0).performLongClick();
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
    }

    @Test
    public void userInfoSavesTheChosenAvatarAndNickname() throws Exception {
        // openFromMine signs in the backend's sample user, so this test changes shared backend
        // data and puts it back in the finally block.
        ChangeUserInfoActivity screen = (ChangeUserInfoActivity) openFromMine(R.id.flUserInfo);
        try {
            assertEquals("演示用户", text(screen.tvNickname));
            screen.llAvatar.performClick();
            idle();
            ChangeUserInfoActivity.AvatarDialog avatars = (ChangeUserInfoActivity.AvatarDialog)
                    screen.getSupportFragmentManager().findFragmentByTag("avatar");
            // spacing lies between the three columns only, and one column has none to divide
            RecyclerView.LayoutManager grid = avatars.rvAvatars.getLayoutManager();
            // In a three-column grid the first column has no left inset and the third no right
            // inset, while the first column does get a right inset.
            assertEquals(0, grid.getLeftDecorationWidth(row(avatars.rvAvatars, 0).itemView));
            assertEquals(0, grid.getRightDecorationWidth(row(avatars.rvAvatars, 2).itemView));
            assertTrue(grid.getRightDecorationWidth(row(avatars.rvAvatars, 0).itemView) > 0);
            ((GridLayoutManager) grid).setSpanCount(1);
            // invalidateItemDecorations makes the grid recompute its insets for the new span
            // count, so a single column then has no right inset.
            avatars.rvAvatars.invalidateItemDecorations();
            assertEquals(0, grid.getRightDecorationWidth(row(avatars.rvAvatars, 0).itemView));
            ((ChangeUserInfoActivity.AvatarViewHolder) row(avatars.rvAvatars, 3)).ibAvatar.performClick();
            // Picking the avatar at position 3 and sending stores its index as the string 3 on the
            // screen's user.
            avatars.btnSend.performClick();
            assertEquals("3", screen.user.getAvatar());
            idle();

            screen.llNickname.performClick();
            idle();
            ChangeUserInfoActivity.NicknameDialog nickname = (ChangeUserInfoActivity.NicknameDialog)
                    screen.getSupportFragmentManager().findFragmentByTag("nickname");
            // Send stays disabled for an empty field, blank text and the current nickname; only a
            // different, non-blank name enables it.
            assertFalse(nickname.btnSend.isEnabled());
            nickname.etNickname.setText("  ");
            assertFalse(nickname.btnSend.isEnabled());
            nickname.etNickname.setText("演示用户");
            assertFalse(nickname.btnSend.isEnabled());
            nickname.etNickname.setText("小明");
            assertTrue(nickname.btnSend.isEnabled());
            nickname.btnSend.performClick();
            // The dialog updates the screen's nickname label as soon as it is sent.
            assertEquals("小明", text(screen.tvNickname));
            idle();

            // The action button saves and finishes the screen on success; afterwards both the
            // stored user and the backend's copy carry the new nickname and avatar.
            screen.textActionBtn.performClick();
            idleUntil(screen::isFinishing);
            User stored = UserStore.loadUser(app);
            assertEquals("小明", stored.getNickname());
            assertEquals("3", stored.getAvatar());
            assertEquals("小明", BaseRepository.getApi().getUserInfo(TestSupport.USER_ID).execute().body().getData().getNickname());
        } finally {
            // the backend's sample user is shared by the tests of this JVM
            BaseRepository.getApi().updateUserInfo(TestSupport.USER_ID, "演示用户", "1").execute();
        }
    }

    @Test
    public void aFailedSaveShowsItsMessage() {
        UnopenedScreensTest.signInAs(1L); // no such user
        ChangeUserInfoActivity screen = (ChangeUserInfoActivity) startByIntent(ChangeUserInfoActivity.class);
        // Saving for a user id the backend does not know shows the server's error in a toast and
        // keeps the screen open.
        screen.textActionBtn.performClick();
        idleUntil(() -> ShadowToast.showedToast("保存失败：用户不存在"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void userInfoOutsideTheAvatarListOrSignedOut() {
        User user = new User();
        user.setId(TestSupport.USER_ID);
        user.setAvatar("99"); // no such avatar: the picker starts at the first
        UserStore.saveUser(app, user);
        ChangeUserInfoActivity screen = (ChangeUserInfoActivity) startByIntent(ChangeUserInfoActivity.class);
        screen.llAvatar.performClick();
        idle();
        ((ChangeUserInfoActivity.AvatarDialog) screen.getSupportFragmentManager().findFragmentByTag("avatar")).btnSend.performClick();
        idle();
        // The unknown avatar makes the picker preselect position 0, so sending without a choice
        // stores 0.
        assertEquals("0", screen.user.getAvatar());

        UserStore.clearUser(app);
        ChangeUserInfoActivity signedOut = (ChangeUserInfoActivity) startByIntent(ChangeUserInfoActivity.class);
        // Clearing earlier toasts means the next check sees only the toast from this click.
        ShadowToast.reset();
        signedOut.textActionBtn.performClick();
        idle();
        // With no stored user, saving shows a sign-in toast and the screen stays open.
        assertTrue(ShadowToast.showedToast("请登录后在操作"));
        assertFalse(signedOut.isFinishing());
    }

    @Test
    public void purchaseHistoryListsPaidOrdersOnly() throws Exception {
        PurchaseHistoryActivity empty = (PurchaseHistoryActivity) openFromMine(R.id.llPurchaseRecord);
        // The sample user has no paid orders at this point, so the list's empty view becomes
        // visible.
        idleUntil(() -> empty.emptyView.getVisibility() == View.VISIBLE);

        BaseRepository.getApi().createWxPayOrder(TestSupport.USER_ID, 2, 2L).execute(); // stays unpaid
        // Only the second order is marked paid, so the history, which lists paid orders, must show
        // exactly one row.
        markPaid(BaseRepository.getApi().createWxPayOrder(TestSupport.USER_ID, 2, 3L).execute().body().getData().getOrderId());
        // A new activity is started because the first one loaded its list before the paid order
        // existed.
        PurchaseHistoryActivity history = (PurchaseHistoryActivity) TestSupport.start(new Intent(app, PurchaseHistoryActivity.class));
        idleUntil(() -> history.rvHistory.getAdapter().getItemCount() > 0);
        assertEquals(1, history.rvHistory.getAdapter().getItemCount());
        PurchaseHistoryActivity.RecordViewHolder row = (PurchaseHistoryActivity.RecordViewHolder) row(history.rvHistory, 0);
        assertEquals("长元音", text(row.tvCommunityName));
        assertEquals("课程", text(row.tvCommunityType));
        assertEquals(View.GONE, history.emptyView.getVisibility());
    }

    @Test
    public void purchaseHistorySignedOutShowsItsToast() {
        // Launched directly with no user stored, the screen shows its toast while starting, so no
        // idling is needed before the check.
        startByIntent(PurchaseHistoryActivity.class);
        assertTrue(ShadowToast.showedToast("尚未登录"));
    }

    /** Pays the order (nothing else does); the backend runs outside Robolectric's class loader. */
    static void markPaid(long orderId) throws Exception {
        // The server class is loaded through the system class loader, the loader the running
        // backend sits in, so its static field holds the live server.
        Class<?> server = ClassLoader.getSystemClassLoader().loadClass("stubserver.StubServer");
        Field running = server.getDeclaredField("running");
        Field data = server.getDeclaredField("data");
        running.setAccessible(true);
        data.setAccessible(true);
        // running is a static field holding the server instance, and data is read from that
        // instance; its JSON methods are called by reflection because their types are loaded
        // outside this test's class loader.
        Object json = data.get(running.get(null));
        for (Object order : (Iterable<?>) json.getClass().getMethod("getAsJsonArray", String.class).invoke(json, "orders")) {
            // Matching on the serialized text with a trailing comma avoids ids that only begin
            // with the same digits: id 3 matches "orderId":3, but not "orderId":35,. This needs
            // another property to follow orderId in the serialized order.
            if (order.toString().contains("\"orderId\":" + orderId + ",")) {
                // addProperty is looked up with a Boolean parameter, and the autoboxed true fits
                // it; every matching order is marked.
                order.getClass().getMethod("addProperty", String.class, Boolean.class).invoke(order, "paid", true);
            }
        }
    }

    // login from the Mine tab

    /** A mobile no user has: its login signs up a new user. */
    static final String PHONE = "13700000001";

    /**
     * Opens the Mine tab without signing in first, taps its sign-in button and returns the
     * LoginActivity that click started.
     */
    static LoginActivity openLogin() {
        MineFragment mine = MineFragmentTest.mineTab();
        mine.getView().findViewById(R.id.signInBtn).performClick();
        return (LoginActivity) TestSupport.next(mine.getActivity());
    }

    @Test
    public void loginSignsInWithTheCodeTheBackendSent() {
        LoginActivity login = openLogin();
        login.etPhone.setText(PHONE);
        // smsCode returns the code the backend sent to this mobile in answer to the send click.
        String code = smsCode(PHONE, login.btnSendSmsCode::performClick);
        idleUntil(() -> ShadowToast.showedToast("验证码发送成功"));
        login.etSmsCode.setText(code);
        login.btnSignIn.performClick();
        // Sign-in finishes the login screen once the backend accepts the code.
        idleUntil(login::isFinishing);

        User user = UserStore.loadUser(app);
        assertEquals(PHONE, user.getMobile());
        // This mobile belongs to no user, so logging in creates one, and the event recorded
        // through TCAgent marks it as REGISTERED.
        assertEquals("用户0001", user.getUsername());
        assertTrue(TCAgent.EVENTS.contains("login " + user.getId() + " REGISTERED null"));
    }

    @Test
    public void loginButtonsFollowTheFieldsAndTheTimer() {
        LoginActivity login = openLogin();
        // Send needs a phone number, and sign-in needs both a number and a code; one code
        // character is enough.
        assertFalse(login.btnSendSmsCode.isEnabled());
        login.etPhone.setText(PHONE);
        assertTrue(login.btnSendSmsCode.isEnabled());
        assertFalse(login.btnSignIn.isEnabled());
        login.etSmsCode.setText("1");
        assertTrue(login.btnSignIn.isEnabled());

        smsCode(PHONE, login.btnSendSmsCode::performClick);
        // During the countdown send stays disabled even for a changed number; after sixty-one
        // seconds of looper time it is enabled again and reads as a resend.
        login.etPhone.setText(PHONE + "0");
        assertFalse(login.btnSendSmsCode.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(login.btnSendSmsCode.isEnabled());
        assertEquals("重新发送", text(login.btnSendSmsCode));
        // Clearing the phone disables both buttons again.
        login.etPhone.setText("");
        assertFalse(login.btnSendSmsCode.isEnabled());
        assertFalse(login.btnSignIn.isEnabled());
    }

    @Test
    public void loginWithAWrongCodeShowsTheServersMessage() {
        LoginActivity login = openLogin();
        login.etPhone.setText(PHONE);
        smsCode(PHONE, login.btnSendSmsCode::performClick);
        // A wrong code shows the server's message as a toast and leaves the login screen open.
        login.etSmsCode.setText("wrong");
        login.btnSignIn.performClick();
        idleUntil(() -> ShadowToast.showedToast("验证码错误"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginAgreementLinksOpenTheirStaticPages() {
        LoginActivity login = openLogin();
        Spanned text = (Spanned) login.tvLoginAgreement.getText();
        // The agreement text carries exactly two clickable spans: the first opens the user
        // agreement page and the second the privacy policy page, each checked by title and
        // address.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(login.tvLoginAgreement);
        UnopenedScreensTest.assertOpensPage(login, "用户协议", "http://www.learnapp.example/app/page/user_agreement.html");
        links[1].onClick(login.tvLoginAgreement);
        UnopenedScreensTest.assertOpensPage(login, "隐私政策", "http://www.learnapp.example/app/page/privacy_policy.html");
    }
}
