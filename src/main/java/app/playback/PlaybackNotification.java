/*
 * Builds and posts the single ongoing playback notification, using a small and a large custom
 * layout. Its play/pause and next buttons and its body tap send broadcasts carrying the action
 * strings that PlaybackReceiver handles. The constructor creates the notification channel, so show
 * can be called repeatedly to refresh the title, icon and button state. cancel removes the
 * notification.
 */
package app.playback;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.mivotor.lkjy.R;

import androidx.core.app.NotificationCompat;

import app.util.AvatarImageLoader;

public class PlaybackNotification {

    /**
     * The same ID names the channel and is given to the builder; the two must match for the
     * notification to post on Android O and later.
     */
    public static final String CHANNEL_ID = "com.example.lessons";

    public Context context;

    /**
     * Shared by notify, cancel and the image loader, so each show replaces the previous
     * notification instead of adding another.
     */
    public final int NOTIFICATION_ID = 1000;

    public NotificationManager manager;

    public PlaybackNotification(Context service) {
        context = service;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        createChannel();
    }

    private void createChannel() {
        // Notification channels only exist from Android O; on older releases the builder ignores
        // the channel ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence channelName = context.getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName, importance);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
    }

    public void show(Track track, boolean isPlaying) {
        if (manager == null) {
            return;
        }

        RemoteViews contentViewSmall = new RemoteViews(context.getPackageName(), R.layout.audio_notification);
        RemoteViews contentViewLarge = new RemoteViews(context.getPackageName(), R.layout.audio_notification_large);


        // These intents carry only an action, so they reach PlaybackReceiver only if it is
        // registered with createFilter. The distinct request codes 0, 1 and 2 keep the three
        // PendingIntents separate, while FLAG_UPDATE_CURRENT refreshes each on every show.
        Intent playIntent = new Intent();
        // While playing the button sends pause, otherwise play; the receiver toggles for either.
        playIntent.setAction(isPlaying ? PlaybackReceiver.ACTION_PAUSE : PlaybackReceiver.ACTION_PLAY);
        PendingIntent pendingPlay = PendingIntent.getBroadcast(context, 0, playIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        contentViewSmall.setOnClickPendingIntent(R.id.playBtn, pendingPlay);
        contentViewLarge.setOnClickPendingIntent(R.id.playBtn, pendingPlay);

        Intent nextIntent = new Intent();
        nextIntent.setAction(PlaybackReceiver.ACTION_NEXT);
        PendingIntent pendingNext = PendingIntent.getBroadcast(context, 1, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        contentViewSmall.setOnClickPendingIntent(R.id.nextBtn, pendingNext);
        contentViewLarge.setOnClickPendingIntent(R.id.nextBtn, pendingNext);

        // update play button icon
        contentViewSmall.setImageViewResource(R.id.playBtn, isPlaying ? R.drawable.ic_pause_black_24dp : R.drawable.ic_play_arrow_black_24dp);
        // Same choice as the line above, written with the condition inverted.
        contentViewLarge.setImageViewResource(R.id.playBtn, !isPlaying ? R.drawable.ic_play_arrow_black_24dp : R.drawable.ic_pause_black_24dp);

        // update song title
        if (track != null) {
            contentViewSmall.setTextViewText(R.id.titleView, track.getTitle());
            contentViewLarge.setTextViewText(R.id.titleView, track.getTitle());
        }

        Intent intent = new Intent();
        intent.setAction(PlaybackReceiver.ACTION_LAUNCH);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        // An ongoing notification cannot be swiped away while playback is shown.
        builder.setOngoing(true);
        builder.setCustomBigContentView(contentViewLarge);
        builder.setCustomContentView(contentViewSmall);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentIntent(pendingIntent);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);

        Notification notification = builder.build();

        // The loader is given the already built notification and its ID along with each view, so
        // this must come after build.
        if (track != null) {
            AvatarImageLoader.load(context, R.id.iconView, contentViewSmall, notification, NOTIFICATION_ID, track.getArtist());
            AvatarImageLoader.load(context, R.id.iconView, contentViewLarge, notification, NOTIFICATION_ID, track.getArtist());
        }
        if (manager != null) {
            manager.notify(NOTIFICATION_ID, notification);
        }
    }

    public void cancel() {
        if (manager != null) {
            manager.cancel(NOTIFICATION_ID);
        }
    }
}
