// Stand-in for the ConnectSDK library (not served): an app a TV has launched.
package com.connectsdk.service.sessions;

/**
 * The library's session can also close the app.
 */
public class LaunchSession {
    private final String appId;

    public LaunchSession(String appId) { this.appId = appId; }

    public String getAppId() { return appId; }
}
