package com.digitalturbine.ignite.authenticator.events;

/**
 * Stand-in for the Ignite SDK's error codes (the SDK is not served): the code an error event
 * carries is the constant's name.
 */
public enum ErrorCode {
    ONE_DT_EMPTY_ENTITY;

    public String getCode() {
        return name();
    }
}
