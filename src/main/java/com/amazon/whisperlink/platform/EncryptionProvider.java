package com.amazon.whisperlink.platform;

import com.amazon.whisperlink.transport.EncryptionException;

/**
 * Contract for string encryption, digest and token checks, each taking a key and a time value.
 * Failures surface as EncryptionException.
 */
public interface EncryptionProvider {
    String decrypt(String input, String key, long time) throws EncryptionException;

    String encrypt(String input, String key, long time) throws EncryptionException;

    String getKeyAlias();

    String getSessionId();

    boolean verifyDigest(String input, String digest, String key, long time) throws EncryptionException;

    boolean verifyToken(String input, String token, String key, long time) throws EncryptionException;
}
