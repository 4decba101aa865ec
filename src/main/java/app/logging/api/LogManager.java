package app.logging.api;

import android.util.Log;

/**
 * The app's one log entry. The callback set by App sees each message first; a message it does not
 * consume is printed with android.util.Log.
 */
public final class LogManager {
    public static LogCallback callback;

    public static void setCallback(LogCallback callback) {
        LogManager.callback = callback;
    }

    public static void log(int priority, String tag, String msg) {
        if (callback != null && callback.onLog(priority, msg)) {
            return;
        }
        Log.println(priority, tag, String.valueOf(msg));
    }
}
