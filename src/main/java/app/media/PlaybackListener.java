package app.media;

/**
 * Driven by BaseMediaService; seek positions are milliseconds parsed from the current_position
 * property.
 */
public interface PlaybackListener {

    /**
     * Called when the media player is told to play.
     */
    void onPlay();

    /**
     * Called when the media player is told to pause.
     */
    void onPause();

    /**
     * Called when the media player is told to stop.
     */
    void onStop();

    /**
     * Called when the media player is told to play the previous song.
     */
    void onPrevious();

    /**
     * Called when the media player is told to play the next song.
     */
    void onNext();

    /**
     * Called when the media player is told to seek to the given position.
     */
    void onSeek(long positionInMillis);
}
