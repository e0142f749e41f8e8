package app.media;

import rpc.core.base.ConnectionException;

import com.zalsalia.cymeren.mediaservice.MediaService;
import com.zalsalia.cymeren.util.Log;

import java.util.Map;

import service.ServiceBoundProcessor;

/**
 * Media service that forwards playback commands to a {@link PlaybackListener}.
 */
public abstract class BaseMediaService extends ServiceBoundProcessor implements MediaService.b_2 {
    public static final String TAG = "BaseMediaService";
    /**
     * May stay null; every command then logs and is dropped without an error.
     */
    public PlaybackListener listener;

    public BaseMediaService(String serviceName) {
        super(serviceName);
    }

    /**
     * A null argument is ignored and keeps any listener already set, so this cannot clear the
     * listener.
     */
    public void setListener(PlaybackListener listener) {
        if (listener != null) {
            this.listener = listener;
        } else {
            Log.d(TAG, "BaseMediaServiceListener is null");
        }
    }

    @Override
    public void k() throws ConnectionException {
        Log.b(TAG, "nextMedia");
        if(listener != null) {
            listener.onNext();
        } else {
            Log.d(TAG, "BaseMediaServiceListener is null");
        }
    }

    @Override
    public void pause() throws ConnectionException {
        Log.b(TAG, "pause");
        if(listener != null) {
            listener.onPause();
        } else {
            Log.d(TAG, "BaseMediaServiceListener is null");
        }
    }

    @Override
    public void play() throws ConnectionException {
        Log.b(TAG, "play");
        if(listener != null) {
            listener.onPlay();
        } else {
            Log.d(TAG, "BaseMediaServiceListener is null");
        }
    }

    @Override
    public void s() throws ConnectionException {
        Log.b(TAG, "prevMedia");
        if(listener != null) {
            listener.onPrevious();
        } else {
            Log.d(TAG, "BaseMediaServiceListener is null");
        }
    }

    @Override
    public void seekTo(long position) throws ConnectionException {
        Log.b(TAG, "seekTo");
        if(listener != null) {
            listener.onSeek(position);
        } else {
            Log.d(TAG, "BaseMediaServiceListener is null");
        }
    }

    @Override
    public void stop() throws ConnectionException {
        Log.b(TAG, "stop");
        if(listener != null) {
            listener.onStop();
        } else {
            Log.d(TAG, "BaseMediaServiceListener is null");
        }
    }

    @Override
    public void u(int messageType, Map<String, String> properties) throws ConnectionException {
        Log.b(TAG, "processMessage, type=" + messageType);
        if (messageType == 1) {
            play();
        } else if (messageType == 2) {
            pause();
        } else if (messageType == 3) {
            stop();
        } else if (messageType == 4) {
            s();
        } else if (messageType == 5) {
            k();
        } else if (messageType == 6) {
            // Seeking needs a numeric current_position in milliseconds, e.g. "1500"; a null map or
            // missing key skips the seek silently.
            String timestamp = null;
            if (properties != null && properties.containsKey("current_position")) {
                try {
                    timestamp = properties.get("current_position");
                    long timestampInMillis = Long.parseLong(timestamp);
                    seekTo(timestampInMillis);
                } catch (NumberFormatException e) {
                    Log.e(TAG, "Can't seek to timestamp=" + timestamp, e);
                }
            }
        }
    }
}
