/*
 * Starts SearchActivity directly with Robolectric, passing the keyword in the intent_key_keyword
 * extra after TestSupport has reset static state. It checks what the screen does for a keyword
 * with no results, an empty keyword and a blank one.
 */
package com.mivotor.lkjy.classroom.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.mivotor.lkjy.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Each result group hides when empty; the empty view shows when all are. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Test
    public void noResultShowsEmptyView() {
        SearchActivity search = search("zzz");
        TestSupport.idleUntil(() -> search.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.llRelatedContent.getVisibility());
        assertEquals(View.GONE, search.clRelatedSeries.getVisibility());
        assertEquals(View.GONE, search.clRelatedInstitution.getVisibility());
    }

    @Test
    public void withoutKeywordNothingRuns() {
        // An empty keyword leaves viewModel null, so the activity sets up no search.
        assertNull(search("").viewModel);
    }

    @Test
    public void backendRefusalIsToasted() {
        // A single space is not treated as empty, so the request goes out and the backend's
        // refusal message is toasted.
        search(" ");
        TestSupport.idleUntil(() -> ShadowToast.showedToast("请输入搜索关键词"));
    }

    private static SearchActivity search(String keyword) {
        // Statics are reset on every call because each activity is built anew in the same process.
        TestSupport.resetStatics();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        intent.putExtra("intent_key_keyword", keyword);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }
}
