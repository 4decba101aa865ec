/*
 * Plays an audio series end to end. The test creates one AudioService and registers its binder
 * with Robolectric so the app's bind reaches it. It opens the Library tab's audio row signed out
 * and then signed in, starts a track, and follows playback, the notification and the
 * PlaybackReceiver actions by running the main looper until each state appears. The two other
 * tests call the service directly with an empty playlist, and call AudioActivity.buildTracks on
 * one Goods, on an empty list and on null.
 */
package com.mivotor.lkjy.library.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.mivotor.lkjy.R;
import com.mivotor.lkjy.TestSupport;
import com.mivotor.lkjy.audio.AudioService;
import com.mivotor.lkjy.entities.Goods;
import com.mivotor.lkjy.library.main.LibraryJobsTest;
import com.mivotor.lkjy.library.main.SimpleViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.playback.AudioPlayer;
import app.playback.PlaybackReceiver;
import app.playback.Track;

/** The audio job from the Library tab's audio row, then AudioActivity.buildTracks. */
@RunWith(RobolectricTestRunner.class)
public class AudioJobTest {

    /** Runs the main looper with its clock (the player's clock) moving until the condition holds. */
    private static void playUntil(BooleanSupplier condition) {
        // A 20 s wall-clock limit bounds the loop. Each pass moves the looper clock 200 ms and
        // runs whatever falls due in that time.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    private static AudioActivity openAudioRow(Activity main) {
        // Library row 3 is the audio row, and its first cover opens AudioActivity.
        RecyclerView covers = ((SimpleViewHolder) LibraryJobsTest.row(main, 3)).recyclerView;
        TestSupport.idleUntil(() -> covers.getChildCount() > 0);
        covers.getChildAt(0).findViewById(R.id.coverView).performClick();
        return (AudioActivity) TestSupport.next(main);
    }

    @Test
    public void theAudioRowPlaysASeriesWithItsNotificationAndActions() {
        Application app = RuntimeEnvironment.getApplication();
        // the host binds the service: here Robolectric hands out the binder of one created service
        ServiceController<AudioService> controller = Robolectric.buildService(AudioService.class).create();
        AudioService service = controller.get();
        // Binding is routed to this service's binder, so the activity and the test observe the
        // same player.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AudioService.class), service.onBind(new Intent()));
        try {
            Activity main = TestSupport.startApp();
            AudioActivity signedOut = openAudioRow(main);
            // Signed out, the activity shows a sign-in notice and never builds tracks.
            assertTrue(ShadowToast.showedToast("登录后才能查看听书内容"));
            assertNull(signedOut.tracks);

            TestSupport.signIn();
            AudioActivity audio = openAudioRow(main);
            assertEquals("睡前故事", ((TextView) audio.findViewById(R.id.titleView)).getText().toString());
            // Two tracks load, and clicking the first title starts playback.
            TestSupport.idleUntil(() -> audio.recyclerView.getChildCount() == 2);
            audio.recyclerView.getChildAt(0).findViewById(R.id.titleView).performClick();
            // the HLS playlist and its segments come from the stand-in backend
            playUntil(() -> service.player.getPlaybackState() == Player.STATE_READY && audio.currentTrack != null);
            // Track id 104 must be the current one and playing, with repeat-all as the play mode.
            assertTrue(AudioPlayer.isCurrent(104) && AudioPlayer.isPlaying());
            assertEquals(Player.STATE_READY, service.getPlaybackState());
            assertEquals(Player.REPEAT_MODE_ALL, AudioPlayer.getPlayMode());
            // The playing icon in the first row shows only after further looper time.
            playUntil(() -> audio.recyclerView.getChildAt(0).findViewById(R.id.iconView).getVisibility() == View.VISIBLE);
            assertTrue(audio.coverView.getAnimation() != null && audio.playOrPauseBtn.isSelected());

            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = shadowOf(manager).getAllNotifications().get(0);
            // Applying the first notification's RemoteViews inflates its content, so the current
            // track's title can be read.
            View shown = notification.contentView.apply(app, new FrameLayout(app));
            assertEquals("小兔子乖乖", ((TextView) shown.findViewById(R.id.titleView)).getText().toString());

            // the notification's actions, through PlaybackReceiver
            app.sendBroadcast(new Intent(PlaybackReceiver.ACTION_PAUSE));
            // Each action is waited on rather than checked at once, because the player changes
            // state on the looper. LAUNCH leads back to index 0 playing, and NEXT moves to index
            // 1, whose title the activity then shows.
            playUntil(() -> !service.isPlaying());
            app.sendBroadcast(new Intent(PlaybackReceiver.ACTION_PLAY));
            playUntil(service::isPlaying);
            app.sendBroadcast(new Intent(PlaybackReceiver.ACTION_LAUNCH));
            playUntil(() -> service.isPlaying() && AudioPlayer.getCurrentIndex() == 0);
            app.sendBroadcast(new Intent(PlaybackReceiver.ACTION_NEXT));
            playUntil(() -> service.isPlaying() && AudioPlayer.getCurrentIndex() == 1);
            playUntil(() -> "三只小猪".equals(audio.currentTrack.getTitle()));

            // the series opened again shows the track the player is on
            AudioActivity again = openAudioRow(main);
            // The reopened activity must pick up the second track, the one the player is on.
            TestSupport.idleUntil(() -> again.currentTrack != null);
            assertEquals("三只小猪", again.currentTrack.getTitle());
        } finally {
            // AudioPlayer.service is static; clearing it keeps the destroyed service from being
            // reached by later tests.
            AudioPlayer.service = null;
            controller.destroy();
        }
    }

    @Test
    public void aRepeatModeChangeOverAnEmptyPlaylistShowsNoTrack() {
        ServiceController<AudioService> controller = Robolectric.buildService(AudioService.class).create();
        AudioService service = controller.get();
        try {
            // An empty playlist is set at index 0 without playing it, and then the repeat mode
            // changes.
            service.playPlaylistItem(1, new ArrayList<>(), 0, false);
            service.setRepeatMode(Player.REPEAT_MODE_ONE);
            // The looper is idled so that any notification the mode change posts would be in place
            // before the check.
            shadowOf(Looper.getMainLooper()).idle();
            NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        } finally {
            controller.destroy();
        }
    }

    @Test
    public void buildTracksMakesATrackPerGoodsAndNullForNone() {
        Goods goods = new Goods();
        goods.setGoodsName("静夜思");
        goods.setImage("cover.png");
        goods.audioSrc = "a.m3u8";
        // A duration of 95 s formats as 01:35 (1 min 35 s). The image ends up as the track's
        // artist.
        goods.duration = 95;
        List<Track> tracks = AudioActivity.buildTracks(Arrays.asList(goods));
        Track track = tracks.get(0);
        assertEquals(Arrays.asList("静夜思", "a.m3u8", "cover.png", "01:35"),
                Arrays.asList(track.getTitle(), track.getUrl(), track.getArtist(), track.getFormattedDuration()));
        // An empty list and null both give null rather than an empty list.
        assertNull(AudioActivity.buildTracks(Collections.emptyList()));
        assertNull(AudioActivity.buildTracks(null));
    }
}
