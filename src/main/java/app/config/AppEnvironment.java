package app.config;

import android.app.Application;

import app.social.Analytics;
import app.social.ShareHelper;

/**
 * The outside SDKs' setup, run once at Application setup (App.onCreate), as ShareHelper.initSdk and
 * Analytics.init ask.
 */
public final class AppEnvironment {

    public static void init(Application app) {
        ShareHelper.initSdk(app);
        Analytics.init(app);
    }
}
