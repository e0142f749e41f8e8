/*
 * Callbacks through which a key exchange reports a PIN that has become available, or an error of
 * one of the listed kinds.
 */
package com.zalsalia.cymeren.service.securekeyexchange;

public interface SecureKeyExchangeListener {

    public enum SecureKeyExchangeError {
        NONE,
        BAD_PIN,
        FAILED_TO_CONNECT,
        FAILED,
        STOPPED,
        ILLEGAL_STATE,
        ROUND_FAILED
    }

    void onError(SecureKeyExchangeError error);

    void onPinAvailable(String pin);
}
