/*
 * Static front end over one bound AudioService, shared by every activity that binds. bind stores
 * an AudioConnection for the activity, and once the system connects, that connection publishes the
 * service into the static field and registers the activity's listener. Until then, or after the
 * last unbind, service is null: control calls do nothing and queries return fixed defaults. unbind
 * reverses bind per activity and drops the service reference only when no activity remains
 * connected.
 */
package app.playback;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.mivotor.lkjy.audio.AudioService;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.WeakHashMap;

public class AudioPlayer {

    /**
     * Overwritten by every connection that connects; all connections bind the same service class.
     */
    public static AudioService service;
    /**
     * Keyed weakly by activity, so an entry disappears once its activity is garbage collected. The
     * connection callbacks also read this map to decide whether playback should stop.
     */
    public static WeakHashMap<Object, AudioConnection> connections = new WeakHashMap<>();

    /**
     * Returns the value just assigned so callers can chain on it.
     */
    public static AudioService setService(AudioService service) {
        return AudioPlayer.service = service;
    }

    public static AudioService getService() {
        return service;
    }

    public static WeakHashMap getConnections() {
        return connections;
    }

    public static boolean hasActivePlaylist() {
        return service != null && service.hasActivePlaylist();
    }

    /**
     * Unlike isPlaying, this reports true when no service is bound, so an unbound player never
     * reads as still preparing.
     */
    public static boolean isPrepared() {
        return service == null || service.isPrepared();
    }

    public static boolean isPlaying() {
        return service != null && service.isPlaying();
    }

    public static void seekTo(long position) {
        if (service != null) {
            service.seekTo(position);
        }
    }

    public static void setPlayMode(@PlayMode.PlayModeDef int playModeDef) {
        if (service != null) {
            service.setRepeatMode(playModeDef);
        }
    }

    public static long getPosition() {
        return service == null ? 0 : service.getCurrentPosition();
    }

    @Nullable
    public static Track getCurrentTrack() {
        return service == null ? null : service.getCurrentTrack();
    }

    /**
     * -1 signals that no service is bound, distinct from the valid index 0.
     */
    public static int getCurrentIndex() {
        return service != null ? service.getCurrentIndex() : -1;
    }

    public static long getDuration() {
        return service == null ? 0 : service.getDuration();
    }

    @PlayMode.PlayModeDef
    public static int getPlayMode() {
        // Reads the repeat mode straight from the service's player, so the value is whatever that
        // player stores; 0 when unbound.
        return service == null ? 0 : service.player.getRepeatMode();
    }

    /**
     * The listener is removed before unbinding so the service stops calling back into this
     * activity. The service reference is cleared only when this was the last connected activity,
     * leaving it usable by the others.
     */
    public static void unbind(Activity activity) {
        AudioConnection connection = connections.get(activity);
        if (service != null) {
            service.removeListener(activity);
        }
        if (connection != null) {
            activity.unbindService(connection);
        }
        connections.remove(activity);
        if (connections.isEmpty()) {
            service = null;
        }
    }

    /**
     * The connection is stored before bindService so unbind can find it even if the service has
     * not connected yet. BIND_AUTO_CREATE starts the service if it is not already running.
     */
    public static void bind(Activity activity, AudioService.PlaybackListener callback) {
        Intent intent = new Intent(activity, AudioService.class);
        AudioConnection connection = new AudioConnection(activity, callback);
        connections.put(activity, connection);
        activity.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public static boolean isCurrent(long id) {
        return service != null && service.isCurrentPlaylist(id);
    }

    public static float getSpeed() {
        return service == null ? 1.0F : service.getPlaybackSpeed();
    }

    /**
     * With the recovery flag this overload calls playPlaylistItem; the three-argument overload
     * below calls togglePlaylistItem instead.
     */
    public static void setPlaylist(long id, List<Track> tracks, int position, boolean recovery) {
        if (service != null) {
            service.playPlaylistItem(id, tracks, position, recovery);
        }
    }

    public static void setPlaylist(long id, List<Track> tracks, int position) {
        if (service != null) {
            service.togglePlaylistItem(id, tracks, position);
        }
    }

    public static void playTrack(int index) {
        if (service != null) {
            service.playItemAt(index);
        }
    }

    /**
     * Returns the service's result, or 0 when no service is bound.
     */
    public static int insert(int index, List<Track> tracks) {
        if (service != null) {
            return service.getPlaylistIndex(index, tracks);
        }
        return 0;
    }

    public static void setSpeed(float speed) {
        if (service != null) {
            service.setPlaybackSpeed(speed);
        }
    }

    public static void skipToNext() {
        if (service != null) {
            service.skipToNext();
        }
    }

    public static void togglePlayback() {
        if (service != null) {
            service.togglePlayPause();
        }
    }

    public static void skipToPrevious() {
        if (service != null) {
            service.skipToPrevious();
        }
    }

    public static void stopPlayback() {
        if (service != null) {
            service.stopPlayback();
        }
    }

    public static class AudioConnection implements ServiceConnection {
        public Activity activity;
        public AudioService.PlaybackListener callback;

        public AudioConnection(Activity activity, AudioService.PlaybackListener callback) {
            this.activity = activity;
            this.callback = callback;
        }

        /**
         * The binder is cast to AudioService.AudioBinder, so this connection must only be used
         * with that service. The listener is registered under the activity, which is the key
         * unbind later removes.
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            AudioPlayer.setService(((AudioService.AudioBinder) binder).getService());
            if (callback != null) {
                AudioPlayer.getService().addListener(activity, callback);
            }
        }

        /**
         * Playback is stopped and the player released only when no activity still holds a
         * connection.
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (AudioPlayer.getConnections().isEmpty()) {
                AudioPlayer.getService().stopPlayback();
                AudioPlayer.getService().releasePlayer();
            }
        }
    }
}
