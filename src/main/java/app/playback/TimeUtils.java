/*
 * Default-preferences access plus a clock-style formatter for millisecond durations.
 */
package app.playback;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Locale;

public final class TimeUtils {

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Fractions are truncated, and hours appear only when nonzero. For 3,725,000 ms: 3725 s, about
     * 62.08 min, hours 1, minutesLeft 2, seconds 5, giving "01:02:05". For 65,000 ms it gives
     * "01:05".
     */
    public static String formatDuration(long duration) {
        double seconds = duration / 1000.0D;
        double minutes = seconds / 60.0D;
        int hours = (int) (minutes / 60.0D);
        int minutesLeft = (int) (minutes % 60.0D);
        int remainingSeconds = (int) (seconds % 60.0D);
        return hours == 0 ? String.format(Locale.getDefault(), "%02d:%02d", minutesLeft, remainingSeconds) :
                String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutesLeft, remainingSeconds);
    }
}
