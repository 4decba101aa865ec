/*
 * Saves the repeat mode as an int in the default shared preferences, returning REPEAT_NONE when
 * nothing is saved.
 */
package app.playback;

import android.content.Context;

public class RepeatModePrefs {

    public static final String KEY_REPEAT_MODE = "preference_repeat_mode";

    public static final int REPEAT_NONE = 0;

    public static final int REPEAT_ONE = 1;

    public static void setRepeatMode(Context context, int repeatMode) {
        // apply writes to disk in the background.
        TimeUtils.getPreferences(context).edit().putInt(KEY_REPEAT_MODE, repeatMode).apply();
    }

    public static int getRepeatMode(Context context) {
        return TimeUtils.getPreferences(context).getInt(KEY_REPEAT_MODE, REPEAT_NONE);
    }
}
