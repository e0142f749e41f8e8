/*
 * String keys for media metadata and playback fields, and integer codes for playback states.
 */
package app.media2;

public class MediaKeys {
    public static final String KEY_ARTIST = "artist";
    public static final String KEY_BUFFERING = "buffering";
    public static final String KEY_CURRENT_POSITION = "current_position";
    public static final String KEY_DURATION = "duration";
    public static final String KEY_ID = "id";
    public static final String KEY_IMAGE_RAW = "image_raw";
    public static final String KEY_IMAGE_URI = "image_uri";
    public static final String KEY_PAUSED = "paused";
    public static final String KEY_PLAYING = "playing";
    public static final String KEY_SHOW_PREV_NEXT_BUTTONS = "show_prev_next_buttons";
    public static final String KEY_STATUS = "status";
    public static final String KEY_TITLE = "title";
    /**
     * State codes span 1 to 6 in a different order from their declarations: STOPPED 1, PAUSED 2,
     * PLAYING 3, BUFFERING 4, ERROR 5, CONNECTING 6; no code here uses 0.
     */
    public static final int STATE_BUFFERING = 4;
    public static final int STATE_CONNECTING = 6;
    public static final int STATE_ERROR = 5;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_STOPPED = 1;
}
