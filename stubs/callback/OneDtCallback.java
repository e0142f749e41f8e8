package callback;

/**
 * Stand-in for the Ignite SDK's OneDT callback (the SDK is not served): what the Ignite service
 * calls back with a OneDT blob or an error.
 */
public interface OneDtCallback {
    void onOneDtError(String error);

    void onOneDtEntity(String oneDtBlob);
}
