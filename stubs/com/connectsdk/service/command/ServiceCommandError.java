// Stand-in for the ConnectSDK library (not served): the error a TV service reports.
package com.connectsdk.service.command;

public class ServiceCommandError extends Exception {
    private final int code;

    public ServiceCommandError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() { return code; }
}
