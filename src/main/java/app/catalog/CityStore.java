/*
 * Stores the chosen city as Gson JSON in default shared preferences under LOCATION_KEY, and posts
 * each save to the single CityStore LiveData so observers see the change. loadCity and parseCity
 * read it back and fall back to a city named DEFAULT_CITY when nothing is stored or no context is
 * given.
 */
package app.catalog;

import android.content.Context;
import android.content.SharedPreferences;

import com.mivotor.lkjy.entities.City;

import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import com.google.gson.Gson;

/**
 * 保存和监听地址位置信息
 */
public class CityStore extends MutableLiveData<City> {
    public static final String DEFAULT_CITY = "全国";
    public static final String LOCATION_KEY = "com.mivotor.lkjy.location";

    /**
     * This is the shared observable instance that saveCity posts to, so observers must subscribe
     * to this object and not to a new CityStore.
     */
    public static CityStore INSTANCE = new CityStore();

    public static CityStore getInstance() {
        return INSTANCE;
    }

    public static void saveCity(Context context, City city) {
        String jsonStr = new Gson().toJson(city);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(LOCATION_KEY, jsonStr).apply();
        // 存放到观察者
        if (INSTANCE != null) {
            // postValue delivers the value on the main thread later, so saveCity can be called
            // from any thread.
            INSTANCE.postValue(city);
        }
    }

    public static City loadCity(Context context) {
        if (context == null) {
            return defaultCity();
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return parseCity(sp);
    }

    public static City parseCity(SharedPreferences sp) {
        String jsonStr = sp.getString(LOCATION_KEY, null);
        if (jsonStr == null) {
            return defaultCity();
        }
        return new Gson().fromJson(jsonStr, City.class);
    }

    public static City defaultCity() {
        City city = new City();
        city.setCityName(DEFAULT_CITY);
        return city;
    }
}
