/*
 * An enum whose only constant is STOPPED.
 */
package com.zalsalia.cymeren.internal;

/** The run state a ServiceRecord keeps for its service; a record starts STOPPED. */
public enum ServiceStatus {
    STOPPED
}
