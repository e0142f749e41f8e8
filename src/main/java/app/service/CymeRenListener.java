package app.service;

/**
 * Constants here are implicitly public static final and inherited by implementers.
 */
public interface CymeRenListener {
    int STATE_STOPPED = 0;
    int STATE_STARTING = 1;
    int STATE_RUNNING = 2;

    void onConnected();
    void onDisconnected();
    void onStateChanged(int state);
    void onError(int errorCode);
}
