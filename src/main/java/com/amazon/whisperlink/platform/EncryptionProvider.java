package com.amazon.whisperlink.platform;

import app.transport.BridgeTransportException;

/**
 * Contract for the account id and the tokens made and checked with it, each over two strings and a
 * time value.
 * Failures surface as BridgeTransportException.
 */
public interface EncryptionProvider {
    String computeToken(String input, String key, long time) throws BridgeTransportException;

    String generateToken(String input, String key, long time) throws BridgeTransportException;

    String getAccountId();

    String getHashedAccountId();

    boolean checkToken(String input, String digest, String key, long time) throws BridgeTransportException;

    boolean verifyToken(String input, String token, String key, long time) throws BridgeTransportException;
}
