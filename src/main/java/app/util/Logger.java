/*
 * Every message goes to LogManager at Log.DEBUG, so LogManager's callback sees it before it is
 * printed; the tag lkjy is used when none is given.
 */
package app.util;

import android.util.Log;

import app.logging.api.LogManager;

/**
 * Debug logging through LogManager.
 */
public final class Logger {
    public static final String TAG = "lkjy";

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        LogManager.log(Log.DEBUG, tag, msg);
    }

    public static void d(String tag, String msg) {
        log(tag, msg);
    }

    public static void logValue(Object value) {
        log(String.valueOf(value));
    }
}
