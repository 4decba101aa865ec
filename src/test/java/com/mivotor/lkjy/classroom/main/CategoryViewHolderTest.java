/*
 * Binds one CategoryViewHolder to category rows parsed from JSON and checks which of its six
 * course places show and whether its more button shows. The bind helper builds the JSON text so
 * that count, the category's total, and the number of listed courses can differ. assertVisibility
 * reads the three views of each place and turns them into a six-letter string. The same holder is
 * bound twice within one test to check that it can be reused.
 */
package com.mivotor.lkjy.classroom.main;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.mivotor.lkjy.R;
import com.mivotor.lkjy.entities.ClassroomData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Up to 2×3 courses: the row a course fills shows, its empty places keep their room, an empty row goes until it is reused. */
@RunWith(RobolectricTestRunner.class)
public class CategoryViewHolderTest {
    /**
     * One holder serves every call in a test, so a bind sees whatever visibility an earlier bind
     * left. The parent carries the app theme so that the layout inflates with it.
     */
    private final CategoryViewHolder holder = new CategoryViewHolder(R.layout.classroom_category,
            new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)));

    @Test
    public void fourCoursesFillTwoRowsWithoutMore() {
        // A count of 6 with 4 courses gives three visible places in the first row and one in the
        // second. The second row's other two places stay invisible, and the test expects no more
        // button.
        bind(6, 4);
        assertVisibility("VVVVII");
        assertEquals(View.GONE, holder.moreBtn.getVisibility());
    }

    @Test
    public void twoOfManyCoursesFillOneRowWithMore() {
        // A count of 8 with only 2 listed courses leaves one invisible place in the first row and
        // the whole second row gone. Because the count exceeds what is listed, the more button
        // shows.
        bind(8, 2);
        assertVisibility("VVIGGG");
        assertEquals(View.VISIBLE, holder.moreBtn.getVisibility());
    }

    @Test
    public void noCourseHidesTheRowUntilItIsReusedForCourses() {
        // With count and courses both 0, the whole itemView is gone. Binding 6/4 to the same
        // holder afterwards must make it visible again, so bind has to undo what the empty bind
        // hid.
        bind(0, 0);
        assertEquals(View.GONE, holder.itemView.getVisibility());
        bind(6, 4);
        assertEquals(View.VISIBLE, holder.itemView.getVisibility());
    }

    private void bind(int count, int courses) {
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < courses; i++) {
            // Courses get ids from 1 and names from c0, with a comma before every item after the
            // first. For courses = 2 this gives {"id":1,"name":"c0"},{"id":2,"name":"c1"}.
            data.append(i == 0 ? "" : ",").append("{\"id\":").append(i + 1).append(",\"name\":\"c").append(i).append("\"}");
        }
        // Only count and the data array vary; the category's id and type are fixed. The trailing 0
        // is passed as bind's position.
        holder.bind(new Gson().fromJson("{\"id\":1,\"type\":2,\"name\":\"美术\",\"count\":" + count
                + ",\"data\":[" + data + "]}", ClassroomData.ClassroomItem.class), 0);
    }

    /** V visible, I invisible, G gone: for each of the six places, its cover, title and enroll button. */
    private void assertVisibility(String expected) {
        StringBuilder actual = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            int v = holder.courseCoverViews[i].getVisibility();
            // The cover's visibility sets the letter, and the title and enroll button must match
            // it, so a place never shows only in part.
            assertEquals(v, holder.titleViews[i].getVisibility());
            assertEquals(v, holder.enrollButtons[i].getVisibility());
            // Any value that is neither VISIBLE nor INVISIBLE is written as G.
            actual.append(v == View.VISIBLE ? 'V' : v == View.INVISIBLE ? 'I' : 'G');
        }
        assertEquals(expected, actual.toString());
    }
}
