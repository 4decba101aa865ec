/*
 * Turns the notification's broadcast actions into AudioPlayer calls. Play and pause both toggle
 * playback, next skips ahead, and launch brings the app's task to the front unless the app is
 * already in the foreground. createFilter lists the four actions for registering the receiver.
 */
package app.playback;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.List;

public class PlaybackReceiver extends BroadcastReceiver {

    public static final String ACTION_PLAY = "play";

    public static final String ACTION_PAUSE = "pause";

    public static final String ACTION_NEXT = "next";

    public static final String ACTION_LAUNCH = "launch";

    /**
     * Must list every action PlaybackNotification sends, or that button does nothing.
     */
    public static IntentFilter createFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_PLAY);
        filter.addAction(ACTION_NEXT);
        filter.addAction(ACTION_PAUSE);
        filter.addAction(ACTION_LAUNCH);
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            // Both actions toggle, so a button built with a stale action still flips the current
            // state.
            case ACTION_PAUSE:
            case ACTION_PLAY:
                AudioPlayer.togglePlayback();
                break;
            case ACTION_NEXT:
                AudioPlayer.skipToNext();
                break;
            case ACTION_LAUNCH:
                bringAppToFront(context);
                break;
            default:
                break;
        }
    }

    /**
     * Scans at most 100 running tasks and moves the first one whose top activity belongs to this
     * package. On recent Android versions getRunningTasks reports only the caller's own tasks, and
     * moveTaskToFront requires the REORDER_TASKS permission.
     */
    public static void bringAppToFront(Context context) {
        if (!isAppInForeground(context)) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTaskList = activityManager.getRunningTasks(100);

            for (ActivityManager.RunningTaskInfo runningTask : runningTaskList) {
                if (runningTask.topActivity.getPackageName().equals(context.getPackageName())) {
                    activityManager.moveTaskToFront(runningTask.id, 0);
                    return;
                }
            }
        }
    }

    /**
     * True only when a process with foreground importance has this app's process name.
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (appProcess.processName.equals(context.getApplicationInfo().processName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
