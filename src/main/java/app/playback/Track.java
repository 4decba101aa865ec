/*
 * Mutable playback item holding a URL, title, artist and duration in milliseconds. Equality and
 * hashing prefer the URL, so two entries for the same stream match even when their titles differ.
 */
package app.playback;

import android.net.Uri;

public class Track {

    public String url;
    public String title;
    public String artist;
    public long duration;

    public String getArtist() {
        return artist;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public Uri getUri() {
        return Uri.parse(url);
    }

    /**
     * Compares by URL whenever either track has one, so a track with a URL never equals one
     * without. Only when both URLs are null are titles compared, and when both titles are null
     * too, the two are equal only if they are the same object.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Track) {
            Track track = (Track) obj;
            String url = track.getUrl();

            if (this.url == null && url == null) {
                String title = track.getTitle();
                if (this.title == null && title == null) {
                    return super.equals(obj);
                }
                return this.title != null && this.title.equals(title);
            }
            return this.url != null && this.url.equals(url);
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Equal tracks hash alike: by URL, else by title, else as the object itself.
        if (url != null) {
            return url.hashCode();
        }
        return title != null ? title.hashCode() : super.hashCode();
    }

    public String getUrl() {
        return url;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Delegates to TimeUtils, for example 65,000 gives "01:05".
     */
    public String getFormattedDuration() {
        return TimeUtils.formatDuration(duration);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
