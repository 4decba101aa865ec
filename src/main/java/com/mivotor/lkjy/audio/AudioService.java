/*
 * Bound Android service that plays a list of HLS tracks through one ExoPlayer. The tracks are
 * joined into one concatenated source, so each player window index matches a playlist index.
 * Callers get the service through AudioBinder, pass a playlist id and tracks to playPlaylistItem
 * or togglePlaylistItem, and register PlaybackListeners keyed by any object. Player state changes
 * push updates to the listeners and the notification, and while playing, handler message 0 repeats
 * every second to report progress. onDestroy stops that loop, releases the player, cancels the
 * notification and unregisters the receiver.
 */
package com.mivotor.lkjy.audio;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import androidx.annotation.Nullable;

import app.playback.PlayMode;
import app.playback.PlaybackNotification;
import app.playback.PlaybackReceiver;
import app.playback.RepeatModePrefs;
import app.playback.Track;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import org.jetbrains.annotations.NotNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AudioService extends Service {
    /**
     * playback speed
     */
    public static final float SLOW_SPEED = 0.5f;
    public static final float NORMAL_SPEED = 1f;
    public static final float FAST_SPEED = 1.5f;

    /**
     * loggin tag
     */
    public static String logTag = "AudioService";

    /**
     * audio player instance
     */
    public SimpleExoPlayer player;

    /**
     * Built from playlist in preparePlaylistSource; window i corresponds to playlist.get(i).
     */
    public ConcatenatingMediaSource playlistSource;

    public List<Track> playlist;

    /**
     * Id of the loaded playlist, compared by isCurrentPlaylist and getPlaylistIndex.
     */
    public long playlistId;

    public PlaybackNotification playbackNotification;

    public PlaybackReceiver playbackReceiver;

    /**
     * Created on first use and reused for every later playlist.
     */
    public HlsMediaSource.Factory mediaSourceFactory;

    public @PlayMode.PlayModeDef
    int repeatMode = Player.REPEAT_MODE_ALL;

    public ServiceHandler handler = new ServiceHandler(this);

    /**
     * One listener per target object; adding again with the same target replaces the earlier
     * listener.
     */
    public HashMap<Object, PlaybackListener> listeners = new HashMap<>();

    @Override
    public IBinder onBind(Intent intent) {
        return new AudioBinder();
    }

    /**
     * Holds the service weakly so queued delayed messages do not keep it reachable; if it has been
     * collected, the message is dropped.
     */
    public static class ServiceHandler extends Handler {
        public WeakReference<AudioService> serviceRef;

        public ServiceHandler(AudioService service) {
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(@NotNull Message msg) {
            super.handleMessage(msg);
            AudioService service = serviceRef.get();
            if (service == null) {
                return;
            }
            Player player = service.player;
            // message 0: progress update, repeated every second while playing
            if (msg.what == 0) {
                Log.v(logTag, player.getCurrentPosition() + ":" + player.getDuration());

                // An index outside the playlist (e.g. index 0 with an empty list) ends the loop
                // without rescheduling.
                if (player.getCurrentWindowIndex() >= service.playlist.size() || player.getCurrentWindowIndex() < 0) {
                    return;
                }
                Track track = service.playlist.get(player.getCurrentWindowIndex());
                for (Map.Entry<Object, PlaybackListener> listener : service.listeners.entrySet()) {
                    if (listener.getValue() != null) {
                        listener.getValue().onPlaybackUpdate(track, player.getPlaybackState(), player.getCurrentPosition(), player.getDuration());
                    }
                }
                // Reschedules only while ready and set to play; pausing or buffering ends the loop
                // until the state listener sends message 0 again.
                if (player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady()) {
                    this.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    }

    public class AudioBinder extends Binder {
        public AudioService getService() {
            return AudioService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        player = new SimpleExoPlayer.Builder(this).build();
        // A stored OFF maps to REPEAT_MODE_ALL and any other stored value maps to REPEAT_MODE_ONE;
        // the result is only kept in the field here.
        if (RepeatModePrefs.getRepeatMode(this) == Player.REPEAT_MODE_OFF) {
            repeatMode = Player.REPEAT_MODE_ALL;
        } else {
            repeatMode = Player.REPEAT_MODE_ONE;
        }
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // STATE_ENDED is excluded, so reaching the end sends no update or notification.
                if (playbackState == Player.STATE_IDLE || playbackState == Player.STATE_BUFFERING || playbackState == Player.STATE_READY) {
                    if (player.getCurrentWindowIndex() >= playlist.size() || player.getCurrentWindowIndex() < 0) {
                        return;
                    }
                    Track track = playlist.get(player.getCurrentWindowIndex());
                    for (Map.Entry<Object, PlaybackListener> listener : listeners.entrySet()) {
                        if (listener.getValue() != null) {
                            listener.getValue().onPlaybackUpdate(track, player.getPlaybackState(), player.getCurrentPosition(), player.getDuration());
                        }
                    }
                    if (playWhenReady) {
                        // Starts the one-second progress loop in ServiceHandler.
                        handler.sendEmptyMessage(0);
                    }

                    playbackNotification.show(track, player.getPlayWhenReady());
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                // Only the upper bound of the index is checked before looking up the track.
                if (playlist != null && player.getCurrentWindowIndex() < playlist.size()) {
                    Track track = playlist.get(player.getCurrentWindowIndex());

                    playbackNotification.show(track, player.getPlayWhenReady());
                }
            }
        });
        playbackReceiver = new PlaybackReceiver();
        // Registered here and unregistered in onDestroy.
        registerReceiver(playbackReceiver, PlaybackReceiver.createFilter());
        playbackNotification = new PlaybackNotification(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the progress loop before the player is released.
        handler.removeMessages(0);
        releasePlayer();
        playbackNotification.cancel();
        unregisterReceiver(playbackReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public int getCurrentIndex() {
        return player.getCurrentWindowIndex();
    }

    public void seekTo(long position) {
        player.seekTo(position);
    }

    /**
     * Ignores out-of-range indices and an idle player with nothing prepared; the current index
     * resumes if paused, any other index seeks to that track's start.
     */
    public void playItemAt(int index) {
        if (index < 0 || index >= player.getCurrentTimeline().getWindowCount()) {
            return;
        }
        if (player.getPlaybackState() == Player.STATE_IDLE) {
            return;
        }
        if (player.getCurrentWindowIndex() == index) {
            if (!player.getPlayWhenReady()) {
                player.setPlayWhenReady(true);
            }
        } else {
            player.seekTo(index, 0);
        }
    }

    @Nullable
    public Track getCurrentTrack() {
        // Only the upper bound is checked, so a negative window index is passed to get.
        if (playlist == null || playlist.size() <= player.getCurrentWindowIndex()) {
            return null;
        }

        return playlist.get(player.getCurrentWindowIndex());
    }

    public long getDuration() {
        return player.getDuration();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public int getPlaybackState() {
        return player.getPlaybackState();
    }

    /**
     * Stops playback, then empties the track list in place and clears the concatenated source.
     */
    private void resetPlaylist() {
        stopPlayback();
        if (playlist != null) {
            playlist.clear();
        }
        if (playlistSource != null) {
            playlistSource.clear();
        }
    }

    private void preparePlaylistSource() {
        if (mediaSourceFactory == null) {
            // The user agent is built from the package name.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getBaseContext(), Util.getUserAgent(getBaseContext(), "com.mivotor.lkjy"));
            mediaSourceFactory = new HlsMediaSource.Factory(dataSourceFactory);
        }

        // The source is built only while the player is idle; resetPlaylist calls stopPlayback,
        // whose stop() returns the player to idle, so a changed playlist is always prepared again.
        if (player.getPlaybackState() == Player.STATE_IDLE) {
            List<MediaSource> sourceList = new ArrayList<>();
            for (Track track : playlist) {
                sourceList.add(mediaSourceFactory.createMediaSource(track.getUri()));
            }
            playlistSource = new ConcatenatingMediaSource(sourceList.toArray(new HlsMediaSource[sourceList.size()]));
            player.prepare(playlistSource);
        }
    }

    private void ensurePlaylist() {
        if (playlist == null) {
            playlist = new ArrayList<>();
        }
    }

    /**
     * Returns the current window only when both the id and the track list match; otherwise 0, so
     * callers start from the first track.
     */
    public int getPlaylistIndex(int playlistId, List<Track> tracks) {

        int index = 0;
        if (this.playlistId == playlistId && playlist != null && playlist.equals(tracks)) {
            return player.getCurrentWindowIndex();
        }

        return index;
    }

    public void setRepeatMode(@PlayMode.PlayModeDef int mode) {
        this.repeatMode = mode;
        player.setRepeatMode(mode);
    }

    public boolean isCurrentPlaylist(long id) {
        return playlistId == id;
    }

    public float getPlaybackSpeed() {
        return player.getPlaybackParameters().speed;
    }

    /**
     * Returns false only when both lists are null. A null tracks with a loaded playlist returns
     * true and leaves the playlist and id unchanged. Otherwise the id is always updated, but the
     * source is rebuilt only when the lists differ by List.equals, e.g. the same tracks under a
     * new id keep the current source and position.
     */
    private boolean updatePlaylist(List<Track> tracks, long playlistId) {
        if (tracks == null && playlist == null) {
            return false;
        } else if (tracks == null) {
            return true;
        }
        this.playlistId = playlistId;
        if (!tracks.equals(playlist)) {
            resetPlaylist();
            ensurePlaylist();
            playlist.addAll(tracks);
            preparePlaylistSource();
        }

        return true;
    }

    public void togglePlayPause() {
        // Does nothing when the player is already paused and idle, since there is no prepared
        // source to start.
        if (player.getPlayWhenReady() || player.getPlaybackState() != Player.STATE_IDLE) {
            player.setPlayWhenReady(!player.getPlayWhenReady());
        }
    }

    public void setPlaybackSpeed(float speed) {
        // Skips setting parameters when the speed is unchanged.
        if (player.getPlaybackParameters().speed != speed) {
            player.setPlaybackParameters(new PlaybackParameters(speed));
        }
    }

    public void playPlaylistItem(long playlistId, List<Track> tracks, int index, boolean forcePlay) {
        if (!updatePlaylist(tracks, playlistId)) {
            return;
        }

        // forcePlay restarts the current track from 0 even when index already matches.
        if (index != player.getCurrentWindowIndex() || forcePlay) {
            player.seekTo(index, 0);
        }
        player.setPlayWhenReady(true);
    }

    public void togglePlaylistItem(long playlistId, List<Track> tracks, int index) {
        if (!updatePlaylist(tracks, playlistId)) {
            return;
        }
        // An index of -1, or the current index, toggles play and pause instead of seeking.
        if (index == -1 || index == player.getCurrentWindowIndex()) {
            player.setPlayWhenReady(!player.getPlayWhenReady());
        } else {
            player.seekTo(index, 0);
            player.setPlayWhenReady(true);
        }
    }

    public void skipToNext() {
        // hasNext follows ExoPlayer's repeat rules, so under REPEAT_MODE_ALL the last track wraps
        // to the first.
        if (hasActivePlaylist() && player.hasNext()) {
            player.seekTo(player.getNextWindowIndex(), 0);
            player.setPlayWhenReady(true);
        }
    }

    public boolean hasActivePlaylist() {
        // Active means a non-empty source that the player has prepared.
        return playlistSource != null && playlistSource.getSize() > 0 && player.getPlaybackState() != Player.STATE_IDLE;
    }

    public boolean isPrepared() {
        return player.getPlaybackState() != Player.STATE_IDLE;
    }

    public boolean isPlaying() {
        // Reports playWhenReady, so this is true while buffering too.
        return player.getPlayWhenReady();
    }

    public void skipToPrevious() {
        if (hasActivePlaylist() && player.hasPrevious()) {
            player.seekTo(player.getPreviousWindowIndex(), 0);
            player.setPlayWhenReady(true);
        }
    }

    public interface PlaybackListener {
        void onPlaybackUpdate(Track track, int state, long position, long duration);
    }

    public void addListener(Object target, PlaybackListener listener) {
        listeners.put(target, listener);
    }

    public void removeListener(Object target) {
        listeners.remove(target);
    }

    public void releasePlayer() {
        handler.removeMessages(0);
        // Nothing in this class recreates the player after release.
        player.release();
    }

    public void stopPlayback() {
        handler.removeMessages(0);
        player.setPlayWhenReady(false);
        // Pauses and rewinds to the first track before stop() moves the player to idle, which lets
        // preparePlaylistSource build a new source.
        player.seekTo(0, 0);
        player.stop();
    }
}
