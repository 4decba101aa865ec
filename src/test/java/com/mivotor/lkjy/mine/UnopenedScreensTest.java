/*
 * Tests four screens that are launched only through their static start methods: About, point
 * rules, points and collections. Each one is started from the app's main activity and picked up as
 * that activity's next started activity. A test signs in either by saving a User with a chosen id
 * in UserStore, or by first logging in against the backend so the id belongs to a freshly created
 * account. A web-page row is checked through the intent its click starts. A list reload is checked
 * by requiring the view model to hand out a different PagedList, which the adapter must then show
 * with three items.
 */
package com.mivotor.lkjy.mine;

import static com.mivotor.lkjy.TestSupport.idleUntil;
import static com.mivotor.lkjy.mine.MineFragmentTest.idle;
import static com.mivotor.lkjy.mine.MineFragmentTest.row;
import static com.mivotor.lkjy.mine.MineFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.paging.PagedList;

import com.google.gson.Gson;
import com.mivotor.lkjy.R;
import com.mivotor.lkjy.TestSupport;
import com.mivotor.lkjy.base.StaticWebActivity;
import com.mivotor.lkjy.classroom.lesson.LessonActivity;
import com.mivotor.lkjy.entities.CollectionRecords.CollectionInfo;
import com.mivotor.lkjy.entities.CouponHistory.CouponRecord;
import com.mivotor.lkjy.entities.LoginBody;
import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.User;
import com.mivotor.lkjy.entities.UserResponse;
import com.mivotor.lkjy.library.book.BookActivity;
import com.mivotor.lkjy.widget.StatusToolBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import app.catalog.UserStore;
import app.network.ApiResult;
import app.network.repository.BaseRepository;
import app.ui.paging.ListPagedAdapter;

/** The screens no other screen opens, each started by its start(Activity). */
@RunWith(RobolectricTestRunner.class)
public class UnopenedScreensTest {

    /**
     * Only the id is set on the saved user, so the next load each screen makes is requested for
     * that id. The tests below use 1 as an id the backend has no user for.
     */
    static void signInAs(long id) {
        User user = new User();
        user.setId(id);
        UserStore.saveUser(RuntimeEnvironment.getApplication(), user);
    }

    /** Signs in as a new backend user, with no points or collections (a WeChat account signs up at its first login). */
    static void signInAsNewUser(String account) {
        LoginBody body = new LoginBody();
        body.setType(1);
        body.setAccount(account);
        // The first value the login LiveData emits is kept here. The wait below ends when any
        // result arrives, whether it is a success or a failure.
        AtomicReference<ApiResult<Resp<UserResponse>>> result = new AtomicReference<>();
        BaseRepository.getApi().login(body).observeForever(result::set);
        idleUntil(() -> result.get() != null);
        // The id is read through ApiResult's data, then Resp's data, then the login response's
        // user info, and saved as the signed-in user.
        signInAs(result.get().getData().getData().getUserInfo().getId());
    }

    static Intent assertOpensPage(Activity from, String title, String url) {
        // The shadow's getNextStartedActivity also takes the intent off its queue, so calls made
        // one after another check clicks in the order they happened.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(StaticWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra(StaticWebActivity.EXTRA_TITLE));
        assertEquals(url, intent.getStringExtra(StaticWebActivity.EXTRA_URL));
        idle(); // ButterKnife takes one click per frame
        return intent;
    }

    /** After the action the view model has a new list, and the screen shows it loaded (3 items). */
    static void assertReloads(ListPagedAdapter<?, ?> adapter, Supplier<PagedList<?>> list, Runnable action) {
        // The current list is captured first so that the identity check can only pass if the
        // action replaced the PagedList. Changing the data inside the same list would fail
        // assertNotSame.
        PagedList<?> before = list.get();
        action.run();
        assertNotSame(before, list.get());
        // The wait requires both identity and the count. The old list also has three items, so the
        // count alone would not prove the adapter took the new list.
        idleUntil(() -> adapter.getCurrentList() == list.get() && adapter.getItemCount() == 3);
    }

    static PointActivity openPoints() {
        Activity main = TestSupport.startApp();
        PointActivity.start(main);
        // The cast fails if start opened some other screen.
        return (PointActivity) TestSupport.next(main);
    }

    static ColletcionActivity openCollections() {
        Activity main = TestSupport.startApp();
        ColletcionActivity.start(main);
        return (ColletcionActivity) TestSupport.next(main);
    }

    @Test
    public void aboutAndPointRuleRowsOpenTheirPages() {
        Activity main = TestSupport.startApp();
        AboutActivity.start(main);
        Activity about = TestSupport.next(main);
        // the title bar takes a colour, or a bitmap shorter than the bar, set after its first layout
        StatusToolBar bar = (StatusToolBar) about.findViewById(R.id.navigatorBtn).getParent();
        ColorDrawable colour = new ColorDrawable(Color.RED);
        bar.setBackground(colour);
        // Setting a background must request a layout. Idling for 100 ms lets that layout run
        // before the drawable is read back.
        assertTrue(bar.isLayoutRequested());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertSame(colour, bar.getBackground());
        // The bitmap is 100 by 1. Its height must still be 1 after layout, so the bar keeps the
        // bitmap it was given rather than replacing it.
        bar.setBackground(new BitmapDrawable(about.getResources(), Bitmap.createBitmap(100, 1, Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, ((BitmapDrawable) bar.getBackground()).getBitmap().getHeight());
        PointRuleActivity.start(main);
        // About and the point rule screen are checked with the same three row ids, and each row
        // must open the same page on both screens.
        for (Activity screen : new Activity[]{about, TestSupport.next(main)}) {
            screen.findViewById(R.id.ll_about_us).performClick();
            assertOpensPage(screen, "关于公司", "http://www.vendor.example/app/page/aboutus.html");
            screen.findViewById(R.id.ll_user_agreement).performClick();
            assertOpensPage(screen, "用户协议", "http://www.vendor.example/app/page/user_agreement.html");
            screen.findViewById(R.id.ll_privacy_policy).performClick();
            assertOpensPage(screen, "隐私政策", "http://www.vendor.example/app/page/privacy_policy.html");
        }
    }

    @Test
    public void pointsShowTheTotalAndTheRecords() {
        TestSupport.signIn();
        PointActivity points = openPoints();
        // The total and the records load separately, so the wait covers both before any row is
        // read.
        idleUntil(() -> points.adapter.getItemCount() == 3 && "15".contentEquals(points.tv_point_value.getText()));
        PointActivity.RecordViewHolder first = (PointActivity.RecordViewHolder) row(points.rvPoint, 0);
        assertEquals("兑换优惠券", text(first.tvPointTitle));
        assertEquals("2024-05-03 09:00", text(first.tvPointTime));
        assertEquals("-15", text(first.tvPointValue));

        assertReloads(points.adapter, points.viewModel::getRecords, points::onRefresh); // what the swipe does

        points.actionBtn.performClick();
        assertOpensPage(points, "积分规则", "http://www.vendor.example/app/page/point_rule.html");
    }

    @Test
    public void aPointValueIsRedWithAPlusOnlyAboveZero() {
        // The holder is created outside any screen, with a bare FrameLayout as parent and view
        // type 0.
        PointActivity.RecordViewHolder holder = new PointActivity.PointAdapter()
                .onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        CouponRecord record = new CouponRecord();
        // A new record has hvalue 0, which must show as plain "0" in blue. Setting it to 1 shows "
        // + 1" in red, so zero falls on the non-positive side.
        holder.bind(record, 0);
        assertEquals("0", text(holder.tvPointValue));
        assertEquals(Color.BLUE, holder.tvPointValue.getCurrentTextColor());
        record.setHvalue(1);
        holder.bind(record, 0);
        assertEquals(" + 1", text(holder.tvPointValue));
        assertEquals(Color.RED, holder.tvPointValue.getCurrentTextColor());
    }

    @Test
    public void pointsShowTheEmptyViewOrTheError() {
        // A freshly signed-up account has no point records, so the first load shows the empty
        // view.
        signInAsNewUser("no-points");
        PointActivity points = openPoints();
        idleUntil(() -> points.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, points.tvEmpty.getVisibility());
        TestSupport.signIn(); // records now: the swipe shows them without the empty view
        points.onRefresh();
        idleUntil(() -> points.adapter.getItemCount() == 3 && points.emptyView.getVisibility() == View.GONE);
        assertEquals(View.GONE, points.tvEmpty.getVisibility());

        signInAs(1L); // no such user
        points.onRefresh();
        // The failed reload is checked only through the toast it shows.
        idleUntil(() -> ShadowToast.showedToast("用户不存在"));
    }

    @Test
    public void collectionsListTheGoodsAndReloadWhenALessonReturns() {
        TestSupport.signIn();
        ColletcionActivity collections = openCollections();
        idleUntil(() -> collections.adapter.getItemCount() == 3);
        ColletcionActivity.RecordViewHolder lesson = (ColletcionActivity.RecordViewHolder) row(collections.rv_collection, 0);
        assertEquals("字母发音", text(lesson.titleView));
        assertEquals("26 个字母的发音", text(lesson.tvDesc));
        assertEquals("启明英语", text(lesson.tv_publisher));
        // The star image is checked by the drawable resource id it was created from.
        assertEquals(R.drawable.img_score_9, shadowOf(lesson.img_star.getDrawable()).getCreatedFromResId());

        // Row 0 is a lesson. Its click starts LessonActivity, and delivering RESULT_OK back to
        // that same intent must make the view model build a new collections list.
        lesson.itemLayout.performClick();
        Intent toLesson = shadowOf(collections).getNextStartedActivity();
        assertEquals(LessonActivity.class.getName(), toLesson.getComponent().getClassName());
        assertReloads(collections.adapter, collections.viewModel::getCollections,
                () -> shadowOf(collections).receiveResult(toLesson, Activity.RESULT_OK, null));
        assertReloads(collections.adapter, collections.viewModel::getCollections, collections::onRefresh); // the swipe
    }

    @Test
    public void aCollectedBookOpensBookActivityAndOtherTypesNothing() {
        TestSupport.signIn();
        ColletcionActivity collections = openCollections();
        idleUntil(() -> collections.adapter.getItemCount() == 3);
        ColletcionActivity.RecordViewHolder row = (ColletcionActivity.RecordViewHolder) row(collections.rv_collection, 1);
        row.itemLayout.performClick();
        Intent toBook = shadowOf(collections).getNextStartedActivity();
        assertEquals(BookActivity.class.getName(), toBook.getComponent().getClassName());
        // Row 1 is a book. Its goodsId, 21, travels in the intent_key_goods_id extra.
        assertEquals(21L, toBook.getLongExtra("intent_key_goods_id", 0));

        // The same holder is rebound with catType 3 and star 11. Its click must then start
        // nothing, and the fields left from the book must be cleared.
        row.bind(new Gson().fromJson("{\"goodsId\":5,\"catType\":3,\"star\":11}", CollectionInfo.class), 1);
        row.itemLayout.performClick();
        assertNull(shadowOf(collections).getNextStartedActivity());
        assertEquals("", text(row.tv_publisher)); // nothing left of the row's book
        assertNull(row.img_star.getDrawable());
    }

    @Test
    public void collectionsShowTheEmptyViewOrTheError() {
        // A freshly signed-up account has no collections, so the first load shows the empty view.
        signInAsNewUser("no-collections");
        ColletcionActivity collections = openCollections();
        idleUntil(() -> collections.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, collections.tvEmpty.getVisibility());
        TestSupport.signIn(); // collections now: the swipe shows them without the empty view
        collections.onRefresh();
        idleUntil(() -> collections.adapter.getItemCount() == 3 && collections.emptyView.getVisibility() == View.GONE);
        assertEquals(View.GONE, collections.tvEmpty.getVisibility());

        signInAs(1L); // no such user
        collections.onRefresh();
        // As on the points screen, the failed reload is checked only through its toast.
        idleUntil(() -> ShadowToast.showedToast("用户不存在"));
    }
}
