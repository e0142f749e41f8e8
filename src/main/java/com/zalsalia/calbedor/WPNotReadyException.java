/*
 * A checked exception with a fixed message, so callers must catch or declare it.
 */
package com.zalsalia.calbedor;

/** Thrown by a CalbeDor call made before the platform is ready (CalbeDorImpl.ensureReady). */
public class WPNotReadyException extends Exception {
    public WPNotReadyException() {
        super("CalbeDor is not ready");
    }
}
