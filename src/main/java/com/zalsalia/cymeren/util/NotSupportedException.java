/*
 * An exception that carries only a message, for reporting a missing device capability.
 */
package com.zalsalia.cymeren.util;

/** Thrown where the device lacks what a transport or explorer needs (e.g. Bluetooth). */
public class NotSupportedException extends Exception {
    public NotSupportedException(String message) {
        super(message);
    }
}
