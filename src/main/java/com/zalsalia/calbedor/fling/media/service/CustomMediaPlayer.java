/*
 * Declares the contract for a media player that is driven from outside: loading and playing a
 * source, reading position, duration, volume and status, and reporting status changes to
 * registered listeners. Every operation except setTitle and the two listener-registration methods
 * is declared to throw IOException, so callers must handle a failure on each of those calls.
 */
package com.zalsalia.calbedor.fling.media.service;

import java.io.IOException;

import app.player.service.MediaInfo;

public interface CustomMediaPlayer {
    public enum PlayerSeekMode {
        Absolute,
        Relative
    }
    public boolean setSource(String url) throws IOException;

    public long getDuration() throws IOException;
    public long getPosition() throws IOException;

    public void load(String sourceUrl, String mimeType, boolean autoplay, boolean preload) throws IOException;

    public MediaPlayerStatus getStatus() throws IOException;

    public void play() throws IOException;
    public void pause() throws IOException;
    public void stop() throws IOException;

    public double getVolume() throws IOException;
    public void setVolume(double volume) throws IOException;
    public void seekTo(final long positionMillis) throws IOException;
    public void setUrl(final String url) throws IOException;
    public void setMuted(boolean muted) throws IOException;
    public boolean isMuted() throws IOException;
    public boolean isMimeTypeSupported(String mimeType) throws IOException;
    public void setPlayerStyle(String styleJson) throws IOException;
    public void setPositionUpdateInterval(long freqMs) throws IOException;
    public void sendCommand(String command) throws IOException;
    public void setTitle(String title);
    MediaInfo getMediaInfo() throws IOException;
    public boolean isReady() throws IOException;
    /**
     * Takes how position is to be read from the given PlayerSeekMode, whereas seekTo takes only a
     * position in milliseconds.
     */
    public void seek(PlayerSeekMode mode, long position) throws IOException;
    public interface StatusListener {
        /**
         * Receives the new status together with a position, so a listener gets both in one call.
         */
        public void onStatusChanged(MediaPlayerStatus status, long position);
    }

    public void addStatusListener(StatusListener statusListener);
    public void removeStatusListener(StatusListener statusListener);
}
