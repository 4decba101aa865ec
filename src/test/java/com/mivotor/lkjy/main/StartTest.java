/*
 * Drives the app from its launcher with Robolectric and checks that the main activity starts on
 * the Library tab. It waits for the library list to load from the backend, then switches through
 * the three bottom-navigation tabs and back again. shownTab finds the current tab by asking the
 * nav host's child fragment manager for its primary navigation fragment, so each tab assertion
 * follows a selectTab call.
 */
package com.mivotor.lkjy.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.TestSupport;
import com.mivotor.lkjy.classroom.main.ClassroomFragment;
import com.mivotor.lkjy.library.main.LibraryFragment;
import com.mivotor.lkjy.mine.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher opens the main screen: the Library tab fills from the backend, and the tabs switch. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The nav host fragment owns the tab fragments, so the current tab is the primary navigation
     * fragment of its child manager, not a fragment of the activity's own manager; the cast needs
     * the launched activity to be a FragmentActivity.
     */
    private static Fragment shownTab(Activity main) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void launcherOpensMainWithItsThreeTabs() {
        Activity main = TestSupport.startApp();
        assertTrue(main instanceof MainActivity);

        RecyclerView library = main.findViewById(R.id.libraryRecyclerView);
        // Loading is asynchronous, so the test waits until the adapter exists and holds four rows
        // before asserting on the tab and title.
        TestSupport.idleUntil(() -> library.getAdapter() != null && library.getAdapter().getItemCount() == 4);
        assertTrue(shownTab(main) instanceof LibraryFragment);
        assertEquals(main.getString(R.string.title_library),
                ((TextView) main.findViewById(R.id.titleView)).getText().toString());

        // Each selectTab is followed by a check of the shown fragment; ending on Library shows
        // that returning to the first tab brings LibraryFragment back.
        TestSupport.selectTab(main, R.id.navigation_classroom);
        assertTrue(shownTab(main) instanceof ClassroomFragment);
        TestSupport.selectTab(main, R.id.navigation_mine);
        assertTrue(shownTab(main) instanceof MineFragment);
        TestSupport.selectTab(main, R.id.navigation_library);
        assertTrue(shownTab(main) instanceof LibraryFragment);
    }
}
