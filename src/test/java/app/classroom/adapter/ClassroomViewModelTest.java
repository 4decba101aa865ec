/*
 * Exercises ClassroomViewModel's static cachedClassroom. The first load fetches from the backend
 * and fills the cache. A second view model then gets that same object without waiting. clearCache
 * empties both its LiveData and the cache, so the following load fetches a new object.
 */
package app.classroom.adapter;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.mivotor.lkjy.TestSupport;
import com.mivotor.lkjy.entities.ClassroomData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClassroomViewModelTest {
    @Test
    public void classroomIsCachedUntilCleared() {
        // The cache is static and lasts between tests in the same JVM, so it is cleared first to
        // make this load really reach the backend.
        ClassroomViewModel.cachedClassroom = null;
        ClassroomViewModel first = new ClassroomViewModel(RuntimeEnvironment.getApplication());
        first.loadClassroom();
        TestSupport.idleUntil(() -> first.getClassroom().getValue() != null);
        ClassroomData loaded = first.getClassroom().getValue();
        assertSame(loaded, ClassroomViewModel.cachedClassroom);

        // another view model (the tab shown again) gets the cached classroom at once
        ClassroomViewModel second = new ClassroomViewModel(RuntimeEnvironment.getApplication());
        second.loadClassroom();
        // There is no idling between loadClassroom and this assertSame, which shows that the
        // cached value is set synchronously.
        assertSame(loaded, second.getClassroom().getValue());

        // a city change clears it, and the next load asks the backend again
        second.clearCache();
        assertNull(second.getClassroom().getValue());
        assertNull(ClassroomViewModel.cachedClassroom);
        second.loadClassroom();
        TestSupport.idleUntil(() -> second.getClassroom().getValue() != null);
        assertNotSame(loaded, second.getClassroom().getValue());
    }
}
