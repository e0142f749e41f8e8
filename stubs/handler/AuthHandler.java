package handler;

import callback.OneDtCallback;

/**
 * Stand-in for the Ignite SDK's auth handler (the SDK is not served): keeps the callback that the
 * Ignite service answers.
 */
public class AuthHandler {
    public final OneDtCallback callback;

    public AuthHandler(OneDtCallback callback) {
        this.callback = callback;
    }
}
