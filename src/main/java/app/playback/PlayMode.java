/*
 * Integer play-mode constants plus the marker annotation used on AudioPlayer's play-mode parameter
 * and result.
 */
package app.playback;

public class PlayMode {
    /**
     * 顺序播放
     */
    public static final int MODE_SEQUENTIAL = 0;
    /**
     * 随机播放
     */
    public static final int MODE_SHUFFLE = 2;
    /**
     * 单曲循环
     */
    public static final int MODE_SINGLE = 1;

    public @interface PlayModeDef {}
}
