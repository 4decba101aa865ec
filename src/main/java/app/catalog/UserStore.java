/*
 * Stores the logged-in user as Gson JSON under USER_KEY in default shared preferences and mirrors
 * every save or clear into the UserStore LiveData. loadUser returns null when nothing is stored,
 * and both the catalog and payment code treat that null as not logged in.
 */
package app.catalog;

import android.content.Context;
import android.content.SharedPreferences;

import com.mivotor.lkjy.entities.User;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import com.google.gson.Gson;

public class UserStore extends MutableLiveData<User> {
    public static final String USER_KEY = "com.mivotor.lkjy.user";
    public static UserStore INSTANCE = new UserStore();

    public static UserStore getInstance() {
        return INSTANCE;
    }

    public static void saveUser(Context context, User user) {
        // A null user is ignored, so logging out must go through clearUser.
        if (user == null) {
            return;
        }
        String jsonStr = new Gson().toJson(user);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(USER_KEY, jsonStr).apply();
        getInstance().postValue(user);
    }

    public static void clearUser(Context context) {
        if (context == null) {
            return;
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(USER_KEY).apply();
        // Observers receive null after the removal, which matches what loadUser now returns.
        getInstance().postValue(null);
    }

    @Nullable
    public static User loadUser(@NonNull Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return parseUser(sp);
    }

    public static User parseUser(SharedPreferences sp) {
        String userStr = sp.getString(USER_KEY, null);
        if (userStr == null) {
            return null;
        }
        return new Gson().fromJson(userStr, User.class);
    }
}
