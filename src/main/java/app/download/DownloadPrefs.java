/*
 * Stores one download id in the app's default SharedPreferences under downloadIdKey, and
 * getDownloadId reads it back. Callers on both sides use the same key.
 */
package app.download;

import android.content.Context;
import android.preference.PreferenceManager;

public final class DownloadPrefs {
    public static final String downloadIdKey = "com.mivotor.lkjy.download.id";

    public static void saveDownloadId(Context context, long downloadId) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putLong(downloadIdKey, downloadId)
                .apply();
    }

    /**
     * -1 means no id has been saved yet.
     */
    public static long getDownloadId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getLong(downloadIdKey, -1L);
    }
}
