/*
 * Declares how this device controls a player running on another device. The name and id getters
 * return plain values. Every playback, volume and query operation returns a MediaFuture instead of
 * a value. A caller either blocks on it through Future.get or adds a StatusListener to be told
 * when it is done. Operations that only change something complete with Void, and queries complete
 * with the typed value.
 */
package media;

import app.player.service.MediaInfo;

import com.zalsalia.calbedor.fling.media.service.CustomMediaPlayer;
import com.zalsalia.calbedor.fling.media.service.MediaPlayerStatus;

import java.util.concurrent.Future;

/**
 * A media player on another device, driven from this one. Every call is answered through a
 * MediaFuture, which tells a StatusListener once it is done.
 */
public interface MediaDevice {

    /** Told once the future it was added to is done. */
    interface StatusListener<T> {
        /**
         * The listener gets back the finished future itself, so it reads the value or the failure
         * with get, which by the Future contract no longer waits.
         */
        void futureIsNow(Future<T> future);
    }

    /** The result of one call to the device. */
    interface MediaFuture<T> extends Future<T> {
        void addListener(StatusListener<T> listener);
    }

    String getName();

    String getId();

    MediaFuture<MediaPlayerStatus> getStatus();

    MediaFuture<MediaInfo> getMediaInfo();

    MediaFuture<Void> setUrl(String mediaLoc, String mediaTitle, boolean isVideo, boolean autoResume);

    MediaFuture<Void> play();

    MediaFuture<Void> pause();

    MediaFuture<Void> stop();

    MediaFuture<Void> seek(CustomMediaPlayer.PlayerSeekMode mode, long position);

    MediaFuture<Long> getPosition();

    MediaFuture<Long> getDuration();

    MediaFuture<Double> getVolume();

    MediaFuture<Void> setVolume(double volume);

    MediaFuture<Boolean> isMuted();

    MediaFuture<Void> setMute(boolean mute);

    MediaFuture<Boolean> isMimeTypeSupported(String mimeType);

    MediaFuture<Void> setStyle(String styleJson);

    MediaFuture<Void> setUpdateInterval(long updateIntervalMs);

    MediaFuture<Void> sendCommand(String command);

    /**
     * Registering a listener is itself a remote call, so it also completes through a future. The
     * listener here is CustomMediaPlayer's kind, not this interface's StatusListener.
     */
    MediaFuture<Void> addStatusListener(CustomMediaPlayer.StatusListener listener);

    MediaFuture<Void> removeStatusListener(CustomMediaPlayer.StatusListener listener);
}
