/*
 * A checked exception that carries a message and no cause.
 */
package com.zalsalia.calbedor;

/** The failure handed to ServiceListener.onFailed when CalbeDor cannot start. */
public class WPFatalException extends Exception {
    public WPFatalException(String message) {
        super(message);
    }
}
