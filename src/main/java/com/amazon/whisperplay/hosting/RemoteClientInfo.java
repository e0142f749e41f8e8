/*
 * Read-only accessors only; implementations supply the four values, and nothing here fixes their
 * format.
 */
package com.amazon.whisperplay.hosting;

/**
 * Who is calling a hosted service: the caller's device, channel, account and app.
 */
public interface RemoteClientInfo {
    String getUuid();

    String getChannelId();

    String getAccountHint();

    String getAppId();
}
