/*
 * Drives the classroom screens end to end under Robolectric. Each test starts the app through
 * TestSupport, selects the Classroom tab and waits for its RecyclerView adapter. It then clicks
 * banners, icons, rows and buttons, and checks which activity each click started and what that
 * screen shows once its data has loaded. Static state shared across tests, the cached classroom
 * and the city store, is reset before each test. The helpers find a row by view type and scroll it
 * in, lay a list out at a fixed 480×800 px so getChildAt returns cells, send Enter key events,
 * advance the main looper's clock, and read the next started intent.
 */
package com.mivotor.lkjy.classroom.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.TestSupport;
import com.mivotor.lkjy.base.StaticWebActivity;
import com.mivotor.lkjy.classroom.courses.CourseListActivity;
import com.mivotor.lkjy.classroom.institution.InstitutionActivity;
import com.mivotor.lkjy.classroom.lesson.LessonActivity;
import com.mivotor.lkjy.classroom.lesson.LessonListActivity;
import com.mivotor.lkjy.classroom.search.SearchActivity;
import com.mivotor.lkjy.entities.ClassroomContent;
import com.mivotor.lkjy.widget.Banner;
import com.mivotor.lkjy.widget.PayWayDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import app.catalog.CityStore;
import app.classroom.adapter.ClassroomViewModel;

/** The classroom jobs, each from the program's start on the Classroom tab, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomJobsTest {
    /**
     * Holds the activity from the latest classroom() call; assertStarted(Class) and
     * TestSupport.next read started intents from it.
     */
    private Activity main;

    @Before
    public void setUp() {
        // process-wide state of earlier tests
        ClassroomViewModel.cachedClassroom = null;
        // A fresh CityStore means a city saved by choosingCitySavesItAndReloads cannot change the
        // location the other tests expect ("全国").
        CityStore.INSTANCE = new CityStore();
    }

    @Test
    public void classroomTabShowsRowsBannerAndFade() {
        // the process comes to the foreground (Robolectric's host runs no process lifecycle of its own)
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // The process is resumed before the tab opens, so the banner starts out in a foreground
        // process.
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        ClassroomFragment f = classroom();
        assertEquals("全国", f.locationView.getText().toString());
        RecyclerView rv = f.classroomRecyclerView;
        // The view types give the tab's layout: a banner (0), an icon bar (1), three category rows
        // (2) and four rows of type 3, which institutionRowOpensInstitution opens as institutions.
        int[] types = new int[rv.getAdapter().getItemCount()];
        for (int i = 0; i < types.length; i++) {
            types[i] = rv.getAdapter().getItemViewType(i);
        }
        assertEquals("[0, 1, 2, 2, 2, 3, 3, 3, 3]", java.util.Arrays.toString(types));

        // the banner moves every 2 s, stops while the process is in the background and goes on after
        Banner banner = ((BannerViewHolder) row(f, 0)).banner;
        int position = banner.getPosition();
        // Idling 2100 ms, just past one 2 s period, must advance the position by exactly one.
        idleFor(2100);
        assertEquals(position + 1, banner.getPosition());
        process.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        // A pending message with what = 0 is how the test tells that auto scroll is scheduled.
        assertFalse(banner.autoScrollHandler.hasMessages(0));
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        assertTrue(banner.autoScrollHandler.hasMessages(0));

        // a banner of resType 1 opens the series' lessons, of resType 2 the lesson
        for (int step = 0; step < 2; step++) {
            // Each step first lets one more scroll happen, so the second click lands on the banner
            // after the first. The adapter position is reduced modulo the item count to find the
            // clicked item.
            idleFor(2100);
            List<ClassroomContent> items = ((Banner.BannerAdapter<ClassroomContent, ?>) banner.getAdapter()).getItems();
            ClassroomContent content = items.get(banner.getPosition() % items.size());
            banner.findViewHolderForAdapterPosition(banner.getPosition()).itemView
                    .findViewById(R.id.bannerImageView).performClick();
            assertStarted(content.getResType() == 1 ? LessonListActivity.class : LessonActivity.class);
        }

        // the action bar's background fades in over the first 250 dp (1 px each at this density)
        rv.scrollBy(0, 125);
        // After a 125 px scroll out of 250, the alpha is half of 255, which is 127.5; the delta of
        // 1 allows for rounding.
        assertEquals(127, f.actionBarBgView.getBackground().getAlpha(), 1);
        // The total scroll is now 325 px, past 250, so the alpha stays capped at 255.
        rv.scrollBy(0, 200);
        assertEquals(255, f.actionBarBgView.getBackground().getAlpha());

        // once the tab's view is gone, its banner no longer scrolls when the process comes back
        TestSupport.selectTab(main, R.id.navigation_library);
        process.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        // A banner still registered would be restarted by this pause and resume. No pending
        // message shows it was unhooked when the tab's view went.
        assertFalse(banner.autoScrollHandler.hasMessages(0));

        // a banner given no items has no position to start from
        Banner.currentPosition = -1;
        Banner empty = new Banner(main);
        empty.setData(Collections.<ClassroomContent>emptyList(), parent -> null);
        assertEquals(-1, Banner.currentPosition);
        // Stops any auto scroll the new banner scheduled, so nothing of it stays on the main
        // looper.
        Banner.AutoScrollHandler.stopAutoScroll(empty.autoScrollHandler);
    }

    @Test
    public void choosingCitySavesItAndReloads() {
        ClassroomFragment f = classroom();
        f.locationView.performClick();
        // Clicking the location must start CityActivity as the next activity started from main.
        CityActivity city = (CityActivity) TestSupport.next(main);
        // The city list fills asynchronously, so the test waits for its adapter before laying it
        // out.
        TestSupport.idleUntil(() -> city.cityAdapter != null);
        layout(city.rvCityList);
        TextView beijing = city.rvCityList.getChildAt(1).findViewById(R.id.tvCityName);
        assertEquals("北京", beijing.getText().toString());
        beijing.performClick();
        // Picking a city finishes CityActivity, which hands control back to the classroom tab.
        assertTrue(city.isFinishing());

        // The reload for the new city is done when the adapter holds 6 rows instead of the 9 shown
        // for the first location.
        TestSupport.idleUntil(() -> f.classroomRecyclerView.getAdapter().getItemCount() == 6);
        assertEquals("北京", f.locationView.getText().toString());
        // The choice is saved through CityStore under id 110100, so it outlives the fragment.
        assertEquals(110100L, (long) CityStore.loadCity(main).getId());

        // the new city's classroom stays cached when the tab is shown again
        Object cached = ClassroomViewModel.cachedClassroom;
        TestSupport.selectTab(main, R.id.navigation_mine);
        TestSupport.selectTab(main, R.id.navigation_classroom);
        assertSame(cached, ClassroomViewModel.cachedClassroom);
        // The fragment is looked up again because reselecting the tab may create a new
        // ClassroomFragment; the new one must still show the 6 rows.
        assertEquals(6, classroomFragment().classroomRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void keywordAndEnterSearches() {
        ClassroomFragment f = classroom();
        f.etKeyword.setText("英语");
        // Enter in the keyword field starts SearchActivity with that keyword.
        enter(f.etKeyword);
        SearchActivity search = (SearchActivity) TestSupport.next(main);
        // For "英语" only institutions and series are expected: the institution group shows, the
        // content group is gone, and there are two series.
        TestSupport.idleUntil(() -> search.clRelatedInstitution.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.llRelatedContent.getVisibility());
        assertEquals(2, search.rvRelatedSeriesList.getAdapter().getItemCount());
        layout(search.rvRelatedInstitution);
        search.rvRelatedInstitution.getChildAt(0).findViewById(R.id.ivBookCover).performClick();
        assertStarted(search, InstitutionActivity.class);

        // The search activity searches again from its own field. For "Python" the groups flip, so
        // content shows and institutions go.
        search.etKeyword.setText("Python");
        enter(search.etKeyword);
        TestSupport.idleUntil(() -> search.llRelatedContent.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.clRelatedInstitution.getVisibility());
        layout(search.rvRelatedContent);
        // Each kind of result opens its own screen: a content cover opens a lesson, and a series
        // cover opens that series' lesson list.
        search.rvRelatedContent.getChildAt(0).findViewById(R.id.ivBookCover).performClick();
        assertStarted(search, LessonActivity.class);
        layout(search.rvRelatedSeriesList);
        search.rvRelatedSeriesList.getChildAt(0).findViewById(R.id.ivBookCover).performClick();
        assertStarted(search, LessonListActivity.class);
    }

    @Test
    public void institutionRowOpensInstitution() {
        ClassroomFragment f = classroom();
        // The first row of type 3 opens InstitutionActivity, which loads the institution's name
        // and two series.
        row(f, 3).itemView.performClick();
        InstitutionActivity institution = (InstitutionActivity) TestSupport.next(main);
        TextView name = institution.findViewById(R.id.tvName);
        RecyclerView series = institution.findViewById(R.id.rvList);
        TestSupport.idleUntil(() -> series.getAdapter().getItemCount() == 2);
        assertEquals("启明英语", name.getText().toString());
        layout(series);
        series.getChildAt(0).performClick();
        // The clicked series' name reaches the lesson list as EXTRA_NAME.
        assertEquals("自然拼读入门", assertStarted(institution, LessonListActivity.class)
                .getStringExtra(LessonListActivity.EXTRA_NAME));
    }

    @Test
    public void subjectIconOpensCourseList() {
        ClassroomFragment f = classroom();
        IconViewHolder icons = (IconViewHolder) row(f, 1);
        layout(icons.classificationBarRecyclerView);
        // The first icon of the classification bar opens CourseListActivity, titled with its
        // subject, whose list loads three courses.
        icons.classificationBarRecyclerView.getChildAt(0).findViewById(R.id.imageView).performClick();
        CourseListActivity courses = (CourseListActivity) TestSupport.next(main);
        assertEquals("少儿英语", ((TextView) courses.findViewById(R.id.titleView)).getText().toString());
        RecyclerView list = courses.findViewById(R.id.rvList);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        layout(list);
        list.getChildAt(0).performClick();
        assertStarted(courses, LessonListActivity.class);
    }

    @Test
    public void lessonShowsDetailReviewsSourcesAndSendsReview() {
        TestSupport.signIn();
        LessonActivity lesson = lesson(0);
        // The sources and the review count load separately, so the wait covers both: two source
        // views and a count of 2 in the heading.
        TestSupport.idleUntil(() -> lesson.llSources.getChildCount() == 2
                && "评论（2）".contentEquals(lesson.tvReviewCount.getText()));
        assertEquals("字母发音", lesson.tvName.getText().toString());
        // Row 0 is expected to be free, so no buy button shows.
        assertEquals(View.GONE, lesson.btnBuy.getVisibility());
        lesson.llSources.getChildAt(0).performClick();
        assertStarted(lesson, StaticWebActivity.class);

        lesson.etReview.setText("很好");
        lesson.findViewById(R.id.btnSend).performClick();
        // Sending a review raises the count from 2 to 3. The test then expects a success toast and
        // a cleared input field.
        TestSupport.idleUntil(() -> "评论（3）".contentEquals(lesson.tvReviewCount.getText()));
        assertTrue(ShadowToast.showedToast("评论成功"));
        assertEquals("", lesson.etReview.getText().toString());
    }

    @Test
    public void buyingPricedLessonRunsToUnpaidAnswer() {
        TestSupport.signIn();
        LessonActivity lesson = lesson(1);
        TestSupport.idleUntil(() -> lesson.btnBuy.getVisibility() == View.VISIBLE);
        // Row 1 is priced at 9.9, which appears both on the button and as the amount in the pay
        // dialog.
        assertEquals("购买 ￥9.9", lesson.btnBuy.getText().toString());
        lesson.btnBuy.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("￥ 9.9", ((TextView) dialog.findViewById(R.id.recharge_num)).getText().toString());
        dialog.findViewById(R.id.dialog_wechat).performClick();
        // Choosing the WeChat option sets the static PayWayDialog.payWay to 1.
        assertEquals(1, PayWayDialog.payWay);
        dialog.findViewById(R.id.dialog_confirm_pay).performClick();
        // Confirming works through the main looper. After idling, the test expects the dialog
        // closed and a toast saying the WeChat order could not be created, which is where this
        // flow ends here.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(ShadowToast.showedToast("创建微信订单失败：您的设备不支持微信支付，请确认您已安装微信"));
    }

    /** Classroom → the first category's enroll button → the series' lessons → the lesson of this row. */
    private LessonActivity lesson(int index) {
        ClassroomFragment f = classroom();
        ((CategoryViewHolder) row(f, 2)).enrollButtons[0].performClick();
        Activity lessons = TestSupport.next(main);
        assertEquals("自然拼读入门", ((TextView) lessons.findViewById(R.id.titleView)).getText().toString());
        RecyclerView list = lessons.findViewById(R.id.rvList);
        // The list must load three lessons, so index has to be 0, 1 or 2.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        layout(list);
        list.getChildAt(index).performClick();
        return (LessonActivity) TestSupport.next(lessons);
    }

    private ClassroomFragment classroom() {
        // Each call starts the app anew and replaces main, so intents are read from the newest
        // main activity.
        main = TestSupport.startApp();
        TestSupport.selectTab(main, R.id.navigation_classroom);
        ClassroomFragment f = classroomFragment();
        // Returns only after the fragment has set its adapter, so callers can read view types
        // right away.
        TestSupport.idleUntil(() -> f.classroomRecyclerView.getAdapter() != null);
        return f;
    }

    private ClassroomFragment classroomFragment() {
        NavHostFragment host = (NavHostFragment) ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        // The classroom fragment is the primary navigation fragment of the NavHostFragment's child
        // manager.
        return (ClassroomFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The first classroom row of this type, scrolled into view. */
    private static RecyclerView.ViewHolder row(ClassroomFragment f, int type) {
        RecyclerView rv = f.classroomRecyclerView;
        int i = 0;
        // The type must be present: the loop has no upper bound.
        while (rv.getAdapter().getItemViewType(i) != type) {
            i++;
        }
        // Scrolling and then laying out binds a holder at position i, so the lookup below finds
        // it.
        rv.scrollToPosition(i);
        layout(rv);
        return rv.findViewHolderForAdapterPosition(i);
    }

    private static void layout(RecyclerView rv) {
        // Pending main-looper work, such as adapter updates, runs first. A fixed 480×800 px layout
        // then gives the list real children for getChildAt.
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
    }

    private static void enter(TextView view) {
        // A single ACTION_DOWN Enter event is what these tests send to submit a keyword.
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private static void idleFor(long millis) {
        // Moves the main looper's clock forward by millis and runs every task due in that time,
        // which is what drives the banner's timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void assertStarted(Class<?> cls) {
        assertStarted(main, cls);
    }

    private static Intent assertStarted(Activity from, Class<?> cls) {
        // getNextStartedActivity consumes the intent, so each check looks at the activity started
        // after the previous check.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
