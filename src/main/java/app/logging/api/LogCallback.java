package app.logging.api;

import androidx.annotation.Nullable;

/**
 * Sees each message that LogManager is given before it is printed.
 */
public interface LogCallback {
    /**
     * @param priority the android.util.Log priority of the message (Log.DEBUG, Log.ERROR, ...)
     * @return true when the message is consumed here, so it is not printed
     */
    boolean onLog(int priority, @Nullable String msg);
}
