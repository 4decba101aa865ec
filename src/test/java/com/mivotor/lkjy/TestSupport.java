package com.mivotor.lkjy;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.mivotor.lkjy.entities.User;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.catalog.UserStore;

/**
 * What the tests share: starting the app as its launcher does, following it from screen to screen,
 * waiting for the stand-in backend's answers, and a signed-in user.
 */
public final class TestSupport {
    /** The stand-in backend's sample user. */
    public static final long USER_ID = 10001L;

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the action, which has the stand-in backend send an SMS code to the mobile, and returns
     * the code from the backend's log.
     */
    public static String smsCode(String mobile, Runnable action) {
        PrintStream out = System.out;
        StringBuffer log = new StringBuffer();
        System.setOut(new PrintStream(out, true) {
            @Override
            public void println(String line) {
                log.append(line).append('\n');
                super.println(line);
            }
        });
        try {
            action.run();
            String prefix = "[stub-server] SMS code for " + mobile + ": ";
            idleUntil(() -> log.indexOf(prefix) >= 0);
            int at = log.indexOf(prefix) + prefix.length();
            return log.substring(at, at + 6);
        } finally {
            System.setOut(out);
        }
    }

    /** Stores the backend's sample user as the signed-in user, as a login would. */
    public static User signIn() {
        User user = new User();
        user.setId(USER_ID);
        user.setUsername("demo");
        UserStore.saveUser(RuntimeEnvironment.getApplication(), user);
        shadowOf(Looper.getMainLooper()).idle();
        return user;
    }

    /**
     * Drops state that statics carry from one test's application to the next in this JVM: the
     * default view model factory (it keeps the first test's application) and the stored user's
     * LiveData (it keeps the last test's user). startApp() calls it; a test that starts a screen
     * by its intent calls it first.
     */
    public static void resetStatics() {
        try {
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        UserStore.INSTANCE = new UserStore();
    }

    /** Starts the app from the manifest's launcher activity and returns the screen it opens. */
    public static Activity startApp() {
        resetStatics();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return next(start(launch));
    }

    /** Switches the main screen's bottom navigation to the tab with this menu id. */
    public static void selectTab(Activity main, int itemId) {
        BottomNavigationView navView = main.findViewById(R.id.nav_view);
        navView.setSelectedItemId(itemId);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates, starts and resumes the activity that this one started last. */
    public static Activity next(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
