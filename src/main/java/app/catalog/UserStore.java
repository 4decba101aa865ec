package app.catalog;

import android.content.Context;
import android.content.SharedPreferences;

import com.mivotor.lkjy.entities.User;

import d.b.NonNull;
import d.b.Nullable;
import d.r.r;
import d.x.p;

import f.c.b.f_2;

public class UserStore extends r<User> {
    public static final String USER_KEY = "com.mivotor.lkjy.user";
    public static UserStore INSTANCE = new UserStore();

    public static UserStore getInstance() {
        return INSTANCE;
    }

    public static void saveUser(Context context, User user) {
        if (user == null) {
            return;
        }
        String jsonStr = new f_2().a(user);
        p.b(context).edit().putString(USER_KEY, jsonStr).apply();
        getInstance().a(user);
    }

    public static void clearUser(Context context) {
        if (context == null) {
            return;
        }
        p.b(context).edit().remove(USER_KEY).apply();
        getInstance().a((User) null);
    }

    @Nullable
    public static User loadUser(@NonNull Context context) {
        SharedPreferences sp = p.b(context);
        return parseUser(sp);
    }

    public static User parseUser(SharedPreferences sp) {
        String userStr = sp.getString(USER_KEY, null);
        if (userStr == null) {
            return null;
        }
        return new f_2().a(userStr, User.class);
    }
}
