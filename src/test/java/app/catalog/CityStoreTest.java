/*
 * Checks CityStore's round trip on the Robolectric application. Before anything is saved, loadCity
 * yields a default City with a null id. After saveCity, both the values read back and the value of
 * the shared instance's LiveData match the saved city.
 */
package app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.mivotor.lkjy.entities.City;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CityStoreTest {
    @Test
    public void defaultCityUntilOneIsSaved() {
        Context context = RuntimeEnvironment.getApplication();
        City city = CityStore.loadCity(context);
        assertEquals("全国", city.getCityName());
        assertNull(city.getId());

        City beijing = new Gson().fromJson("{\"id\":110100,\"cityName\":\"北京\"}", City.class);
        CityStore.saveCity(context, beijing);
        // The main looper is idled before reading back, so anything saveCity posts to the main
        // thread has run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(110100L, (long) CityStore.loadCity(context).getId());
        assertEquals("北京", CityStore.loadCity(context).getCityName());
        // observers (the Classroom tab) hear of it
        assertEquals(beijing, CityStore.getInstance().getValue());
    }
}
