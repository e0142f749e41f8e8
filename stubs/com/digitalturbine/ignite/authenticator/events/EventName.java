package com.digitalturbine.ignite.authenticator.events;

/**
 * Stand-in for the Ignite SDK's event names (the SDK is not served): the events its authenticator
 * reports.
 */
public enum EventName {
    RAW_ONE_DT_ERROR
}
