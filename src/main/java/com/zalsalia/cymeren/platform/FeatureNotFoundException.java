/*
 * An unchecked exception with a fixed message, so callers need not declare it.
 */
package com.zalsalia.cymeren.platform;

/** Thrown when a platform feature that was asked for is not provided. */
public class FeatureNotFoundException extends RuntimeException {
    public FeatureNotFoundException() {
        super("Feature not found");
    }
}
