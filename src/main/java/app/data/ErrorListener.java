package app.data;

/**
 * Interface to receive error callbacks.
 */
public interface ErrorListener {
    /**
     * Called when a fatal exception occurs
     *
     * @param errorMsg the error message describing the error that caused this call
     */
    void onError(String errorMsg);
}
