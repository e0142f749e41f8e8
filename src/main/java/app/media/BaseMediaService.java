/*
 * Receives playback commands, either as direct calls or as numbered messages, and forwards each to
 * a single PlaybackListener. Every command method logs its name, then calls the matching listener
 * method, or logs a debug line when no listener is set. processMessage turns a message type into
 * one of those calls, so both paths reach the listener in the same way.
 */
package app.media;

import org.apache.thrift.TException;

import com.zalsalia.cymeren.mediaservice.MediaService;
import com.zalsalia.cymeren.util.Log;

import java.util.Map;

import processing.ServiceBoundProcessor;

/**
 * Media service that forwards playback commands to a {@link PlaybackListener}.
 */
public abstract class BaseMediaService extends ServiceBoundProcessor implements MediaService.MediaControl {
    public static final String TAG = "BaseMediaService";
    public PlaybackListener listener;

    public BaseMediaService(String serviceName) {
        super(serviceName);
    }

    /**
     * A null argument is logged and ignored, so an earlier listener stays in place and cannot be
     * cleared through this method.
     */
    public void setListener(PlaybackListener listener) {
        if (listener != null) {
            this.listener = listener;
        } else {
            Log.d(TAG, "BaseMediaServiceListener is null");
        }
    }

    @Override
    public void nextMedia() throws TException {
        Log.b(TAG, "nextMedia");
        if(listener != null) {
            listener.onNext();
        } else {
            Log.d(TAG, "BaseMediaServiceListener is null");
        }
    }

    @Override
    public void pause() throws TException {
        Log.b(TAG, "pause");
        if(listener != null) {
            listener.onPause();
        } else {
            Log.d(TAG, "BaseMediaServiceListener is null");
        }
    }

    @Override
    public void play() throws TException {
        Log.b(TAG, "play");
        if(listener != null) {
            listener.onPlay();
        } else {
            Log.d(TAG, "BaseMediaServiceListener is null");
        }
    }

    @Override
    public void previousMedia() throws TException {
        Log.b(TAG, "prevMedia");
        if(listener != null) {
            listener.onPrevious();
        } else {
            Log.d(TAG, "BaseMediaServiceListener is null");
        }
    }

    /**
     * The position is passed on unchanged to onSeek, whose parameter is named in milliseconds.
     */
    @Override
    public void seekTo(long position) throws TException {
        Log.b(TAG, "seekTo");
        if(listener != null) {
            listener.onSeek(position);
        } else {
            Log.d(TAG, "BaseMediaServiceListener is null");
        }
    }

    @Override
    public void stop() throws TException {
        Log.b(TAG, "stop");
        if(listener != null) {
            listener.onStop();
        } else {
            Log.d(TAG, "BaseMediaServiceListener is null");
        }
    }

    @Override
    public void processMessage(int messageType, Map<String, String> properties) throws TException {
        Log.b(TAG, "processMessage, type=" + messageType);
        // The types map as 1 play, 2 pause, 3 stop, 4 previous, 5 next and 6 seek. Any other value
        // falls through every branch and does nothing.
        if (messageType == 1) {
            play();
        } else if (messageType == 2) {
            pause();
        } else if (messageType == 3) {
            stop();
        } else if (messageType == 4) {
            previousMedia();
        } else if (messageType == 5) {
            nextMedia();
        } else if (messageType == 6) {
            String timestamp = null;
            // A seek message with null properties or no "current_position" key is dropped without
            // a log line.
            if (properties != null && properties.containsKey("current_position")) {
                try {
                    timestamp = properties.get("current_position");
                    // With "current_position" set to "15000", this parses 15000 and calls
                    // seekTo(15000), which reaches listener.onSeek(15000). A value such as "1.5s"
                    // throws here and is logged along with the text it received.
                    long timestampInMillis = Long.parseLong(timestamp);
                    seekTo(timestampInMillis);
                } catch (NumberFormatException e) {
                    Log.e(TAG, "Can't seek to timestamp=" + timestamp, e);
                }
            }
        }
    }
}
