/*
 * Application entry point that, on process start, installs a log callback returning false for
 * every message and then initialises AppConfig and AppEnvironment with this application.
 */
package com.mivotor.lkjy;

import android.app.Application;

import androidx.annotation.Nullable;

import app.config.AppConfig;
import app.config.AppEnvironment;
import app.logging.api.LogCallback;
import app.logging.api.LogManager;

public class App extends Application {
    private void initLogCallback() {
        LogManager.setCallback(new LogCallback() {
            @Override
            public boolean onLog(int priority, @Nullable String msg) {
                return false;
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The callback is set first, so it is already in place when the two init calls run.
        initLogCallback();
        AppConfig.init(this);
        AppEnvironment.init(this);
    }
}
