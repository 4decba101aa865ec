/*
 * Plain JUnit checks, without Robolectric, of Track equality, TimeUtils.formatDuration and
 * AudioPlayer's static calls while no service is bound.
 */
package app.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Collections;

public class PlaybackRulesTest {

    private static Track track(String url, String title) {
        Track track = new Track();
        track.setUrl(url);
        track.setTitle(title);
        return track;
    }

    @Test
    public void tracksAreEqualByUrlThenByTitle() {
        // Equal URLs make tracks equal whatever their titles. When both URLs are null the titles
        // decide. When the titles are also null, two tracks differ unless they are the same
        // object.
        assertEquals(track("a.m3u8", "one"), track("a.m3u8", "two"));
        assertNotEquals(track("a.m3u8", "one"), track("b.m3u8", "one"));
        assertNotEquals(track(null, "one"), track("a.m3u8", "one"));
        assertEquals(track(null, "one"), track(null, "one"));
        assertNotEquals(track(null, "one"), track(null, "two"));
        Track untitled = track(null, null);
        assertNotEquals(untitled, track(null, null));
        assertEquals(untitled, untitled);
    }

    @Test
    public void durationsShowHoursOnlyWhenThereAreSome() {
        assertEquals("00:00", TimeUtils.formatDuration(0));
        // 3_599_000 ms is 59 min 59 s, just under an hour, so no hours field appears. 3_723_000 ms
        // is 1 h 2 min 3 s.
        assertEquals("59:59", TimeUtils.formatDuration(3_599_000));
        assertEquals("01:02:03", TimeUtils.formatDuration(3_723_000));
    }

    @Test
    public void withNoServiceBoundThePlayerAnswersItsDefaultsAndDoesNothing() {
        // With the service null, every control call must return without effect. The queries then
        // fall back to index -1, zero position, duration and mode, speed 1.0 and insert count 0,
        // yet isPrepared reports true.
        assertNull(AudioPlayer.getService());
        AudioPlayer.setPlaylist(1, Collections.emptyList(), 0);
        AudioPlayer.setPlaylist(1, Collections.emptyList(), 0, true);
        AudioPlayer.togglePlayback();
        AudioPlayer.skipToNext();
        AudioPlayer.skipToPrevious();
        AudioPlayer.seekTo(1000);
        AudioPlayer.setPlayMode(PlayMode.MODE_SINGLE);
        AudioPlayer.stopPlayback();
        assertFalse(AudioPlayer.isCurrent(1) || AudioPlayer.hasActivePlaylist() || AudioPlayer.isPlaying());
        assertTrue(AudioPlayer.isPrepared());
        assertEquals(-1, AudioPlayer.getCurrentIndex());
        assertEquals(0, AudioPlayer.getPosition() + AudioPlayer.getDuration() + AudioPlayer.getPlayMode());
        assertNull(AudioPlayer.getCurrentTrack());
        assertEquals(1.0f, AudioPlayer.getSpeed(), 0f);
        assertEquals(0, AudioPlayer.insert(0, Collections.emptyList()));
    }
}
