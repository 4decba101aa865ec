/*
 * Tests the Library tab and the screens it opens, then the rules behind its row binding. The
 * end-to-end tests start the app with TestSupport and find LibraryFragment as the nav host's
 * primary fragment. They scroll a row into view until its holder exists, click a cell or button,
 * and check the title and loaded row count of the activity that opens. The last tests bind a
 * RecommendViewHolder and a LibraryDelegateAdapter directly to hand-built LibraryItem rows. row is
 * public and static so AudioJobTest can reuse it.
 */
package com.mivotor.lkjy.library.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.TestSupport;
import com.mivotor.lkjy.entities.LibraryContent;
import com.mivotor.lkjy.entities.LibraryData;
import com.mivotor.lkjy.library.book.BookActivity;
import com.mivotor.lkjy.library.books.SeriesActivity;
import com.mivotor.lkjy.library.books.SeriesListActivity;
import com.mivotor.lkjy.widget.StarBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import app.config.AppConfig;
import app.library.LibraryDelegateAdapter;
import app.library.LibraryViewModel;
import app.network.ApiService;
import app.network.repository.ApiClient;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The library jobs from the Library tab, then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class LibraryJobsTest {

    private static LibraryFragment libraryTab(Activity main) {
        // The tests call this straight after startApp without selecting a tab.
        return (LibraryFragment) ((NavHostFragment) ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The library row at position, laid out. */
    public static RecyclerView.ViewHolder row(Activity main, int position) {
        RecyclerView rv = libraryTab(main).libraryRecyclerView;
        // This waits for the adapter, scrolls, and then lets the looper run until a holder is
        // bound at position, instead of laying the list out by hand.
        TestSupport.idleUntil(() -> rv.getAdapter() != null);
        rv.scrollToPosition(position);
        TestSupport.idleUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position);
    }

    /** The first cell of a row's horizontal list. */
    private static View firstCell(RecyclerView.ViewHolder row) {
        RecyclerView inner = ((SimpleViewHolder) row).recyclerView;
        // The inner list fills asynchronously, so the test waits for a first child.
        TestSupport.idleUntil(() -> inner.getChildCount() > 0);
        return inner.getChildAt(0);
    }

    /** A paged list's rows, once its first page is there. */
    private static RecyclerView list(Activity activity, int count) {
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        // Waiting for both the count and a laid-out child means the caller's getChildAt(0) finds a
        // cell.
        TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == count && rv.getChildCount() > 0);
        return rv;
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.titleView)).getText().toString();
    }

    @Test
    public void theLibraryTabShowsItsRowsByType() {
        // Clearing the static cache makes this start load the library instead of reusing an
        // earlier test's data.
        LibraryViewModel.cachedLibrary = null;
        Activity main = TestSupport.startApp();

        assertTrue(row(main, 0) instanceof SimpleViewHolder);
        // Rows 0 to 3 are expected to be a cover list of 3, category tags, a titled recommend row
        // with its more button, and an audio list. The cache then holds these 4 rows.
        assertEquals(3, ((SimpleViewHolder) row(main, 0)).recyclerView.getAdapter().getItemCount());
        assertTrue(((SimpleViewHolder) row(main, 1)).recyclerView.getAdapter() instanceof CategoryAdapterDelegate.TagAdapter);
        RecommendViewHolder recommend = (RecommendViewHolder) row(main, 2);
        assertEquals("编辑推荐", recommend.titleView.getText().toString());
        assertEquals(View.VISIBLE, recommend.moreBtn.getVisibility());
        assertTrue(((SimpleViewHolder) row(main, 3)).recyclerView.getAdapter() instanceof AudioAdapterDelegate.AudioAdapter);
        assertEquals(4, LibraryViewModel.cachedLibrary.getData().size());
        assertEquals(View.GONE, libraryTab(main).emptyView.getVisibility());
    }

    @Test
    public void aSeriesCoverAndMoreOpenTheSeriesBooks() {
        Activity main = TestSupport.startApp();
        // The first series cover opens SeriesActivity for that series, whose list loads 2 books.
        firstCell(row(main, 0)).performClick();
        Activity series = TestSupport.next(main);
        assertTrue(series instanceof SeriesActivity);
        assertEquals("神奇校车", title(series));
        list(series, 2);

        ((RecommendViewHolder) row(main, 2)).moreBtn.performClick();
        Activity more = TestSupport.next(main);
        assertEquals("编辑推荐", title(more));
        list(more, 7);
    }

    @Test
    public void aCategoryTagOpensItsSeriesAndASeriesItsBooks() {
        Activity main = TestSupport.startApp();
        TextView tag = (TextView) firstCell(row(main, 1));
        assertEquals("绘本", tag.getText().toString());
        tag.performClick();
        Activity category = TestSupport.next(main);
        assertTrue(category instanceof SeriesListActivity);
        assertEquals("绘本", title(category));

        // The category lists one series, and opening it shows that series' 2 books.
        list(category, 1).getChildAt(0).performClick();
        Activity series = TestSupport.next(category);
        assertEquals("小熊很忙", title(series));
        list(series, 2);
    }

    @Test
    public void aRecommendedBookShowsItsDetailAndTheOtherBooksOfItsSeries() {
        TestSupport.signIn();
        Activity main = TestSupport.startApp();
        ((RecommendViewHolder) row(main, 2)).booksBtn[0].performClick();
        Activity book = TestSupport.next(main);
        assertTrue(book instanceof BookActivity);
        RecyclerView others = list(book, 1);
        assertEquals("科普出版社", ((TextView) book.findViewById(R.id.publisherView)).getText().toString());
        assertEquals("水从哪里来", ((TextView) book.findViewById(R.id.descView)).getText().toString());
        StarBar stars = book.findViewById(R.id.starBar);
        // StarBar's children are its stars: the fourth is selected and the fifth is not.
        assertTrue(stars.getChildAt(3).isSelected() && !stars.getChildAt(4).isSelected());

        others.getChildAt(0).performClick();
        Activity other = TestSupport.next(book);
        assertEquals("神奇校车·人体", title(other));
    }

    @Test
    public void theCachedLibraryOutlivesAFailingBackendAndAFailedLoadShowsTheEmptyView() {
        TestSupport.startApp();
        // A first start fills the static cache from the normal backend.
        TestSupport.idleUntil(() -> LibraryViewModel.cachedLibrary != null);
        ApiService real = ApiClient.getInstance().apiService;
        // The API service is replaced by one whose OkHttp interceptor answers every request itself
        // with HTTP 503 and a JSON error body.
        ApiClient.getInstance().apiService = new Retrofit.Builder().baseUrl(AppConfig.BASE_URL)
                .client(new OkHttpClient.Builder().addInterceptor(chain -> new okhttp3.Response.Builder()
                        .request(chain.request()).protocol(Protocol.HTTP_1_1).code(503).message("down")
                        .body(ResponseBody.create(MediaType.get("application/json"), "{\"code\":503,\"message\":\"down\"}"))
                        .build()).build())
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
        try {
            LibraryFragment cached = libraryTab(TestSupport.startApp());
            // With the cache set, a new start still shows the 4 cached rows despite the failing
            // backend.
            assertEquals(4, cached.libraryRecyclerView.getAdapter().getItemCount());

            LibraryViewModel.cachedLibrary = null;
            LibraryFragment failed = libraryTab(TestSupport.startApp());
            TestSupport.idleUntil(() -> failed.emptyView.getVisibility() == View.VISIBLE);
            // Without a cache, the failed load leaves no adapter and shows the empty view.
            assertNull(failed.libraryRecyclerView.getAdapter());
        } finally {
            // ApiClient is a shared instance, so the real ApiService is restored even when an
            // assert fails.
            ApiClient.getInstance().apiService = real;
        }
    }

    private static LibraryData.LibraryItem recommendRow(int count, int shown) {
        // Builds a type-3 row holding shown references to one empty LibraryContent; count is set
        // apart from the list size.
        LibraryData.LibraryItem item = new LibraryData.LibraryItem();
        item.type = 3;
        item.count = count;
        item.data = new ArrayList<>(Collections.nCopies(shown, new LibraryContent()));
        return item;
    }

    @Test
    public void recommendSlotsAreGonePastTheLastColumnAndInvisibleWhenEmpty() {
        Context themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        RecommendViewHolder holder = new RecommendViewHolder(R.layout.library_item_recommend, new FrameLayout(themed));
        int v = View.VISIBLE, i = View.INVISIBLE, g = View.GONE;
        holder.bind(recommendRow(6, 4), 0);
        // Four books fill the three slots of the first row and one slot of the second. The other
        // two slots stay invisible, keeping their room.
        assertSlots(holder, v, v, v, v, i, i);
        // This assertion applies the count of six from the row built just above.
        assertEquals(i, holder.moreBtn.getVisibility()); // six in all: no "more"
        holder.bind(recommendRow(2, 2), 0);
        // Rebinding the same holder with two books leaves the third slot invisible and the unused
        // second row gone, so bind must reset slots that were visible before.
        assertSlots(holder, v, v, i, g, g, g);
    }

    private static void assertSlots(RecommendViewHolder holder, int... visibility) {
        for (int k = 0; k < visibility.length; k++) {
            assertEquals("slot " + k, visibility[k], holder.booksBtn[k].getVisibility());
        }
    }

    @Test
    public void aRowOfAnotherTypeFallsToAnEmptyView() {
        LibraryData.LibraryItem other = recommendRow(1, 1);
        // Type 9 is not a row type the adapter handles.
        other.type = 9;
        LibraryDelegateAdapter adapter = new LibraryDelegateAdapter();
        adapter.setItems(Collections.singletonList(other));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(
                new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0));
        // The fallback holder's itemView gets height 0, so the row takes no space.
        assertEquals(0, holder.itemView.getLayoutParams().height);
    }
}
