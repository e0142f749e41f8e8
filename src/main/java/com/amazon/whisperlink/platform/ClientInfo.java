/*
 * Mutable holder for a remote client's details, filled through setters and read through the
 * RemoteClientInfo getters; toString prints all five fields.
 */
package com.amazon.whisperlink.platform;

import com.amazon.whisperplay.hosting.RemoteClientInfo;

public class ClientInfo implements RemoteClientInfo {
    private static final String DEFAULT_APP_ID = "APPID";
    private String accountHint;
    /**
     * setAppId ignores null, so appId starts as APPID and can never become null afterwards.
     */
    private String appId = DEFAULT_APP_ID;
    private String channelId;
    private String uuid;
    private String wpConnectionId;

    @Override
    public String getUuid() {
        return this.uuid;
    }

    @Override
    public String getChannelId() {
        return this.channelId;
    }

    @Override
    public String getAccountHint() {
        return this.accountHint;
    }

    public void setAccountHint(String accountHint) {
        this.accountHint = accountHint;
    }

    public void setAppId(String appId) {
        if (appId != null) {
            this.appId = appId;
        }
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String getAppId() {
        return this.appId;
    }

    /**
     * wpConnectionId has no getter here and is read only by toString.
     */
    public void setWpConnectionId(String wpConnectionId) {
        this.wpConnectionId = wpConnectionId;
    }

    @Override
    public String toString() {
        // The printed label is ClientInfoImpl, not the class name.
        return "ClientInfoImpl{uuid=" + this.uuid + " accountHint=" + this.accountHint + " wpConnectionId=" + this.wpConnectionId + " appId=" + this.appId + " channelId=" + this.channelId + "}";
    }
}
