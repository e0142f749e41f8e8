/*
 * Encrypts bytes into base64 text and back with AES-GCM under a single 32-byte key supplied in
 * base64. encrypt takes the next value of an instance counter, seeded randomly, as an 8-byte nonce
 * and emits that nonce followed by the ciphertext, and decrypt splits the prefix off again before
 * decrypting. Both directions use a hand-written base64 codec over the standard alphabet, whose
 * decode table is built once when the class loads. Both cipher methods lock on the instance, and
 * exceptions inside them leave as CryptoException.
 */
package com.zalsalia.cymeren.service.securekeyexchange;

import com.zalsalia.cymeren.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import util.MessageBuilder;

public class AesGcmCipher {
    public static final String ALGORITHM = "AES";
    public static final String BASE64_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    /**
     * Indexed by character code; its size 123 covers codes up to 'z', so a character past 'z'
     * overflows the array, which decodeBase64 turns into a CryptoException.
     */
    public static int[] DECODE_TABLE = buildDecodeTable();
    public static final int KEY_LENGTH = 32;
    public static final Random RANDOM = new SecureRandom();
    public static final String TAG = "AesGcmCypher";
    public static final String TRANSFORMATION = "AES/GCM/NoPadding";
    public byte[] key;
    /**
     * Read and incremented within this class only by encrypt; a long increment wraps from
     * Long.MAX_VALUE to Long.MIN_VALUE rather than failing.
     */
    public long nonceCounter = RANDOM.nextLong();

    public static class CryptoException extends Exception {
        public CryptoException(Exception e) {
            super(e);
        }

        public CryptoException(String message) {
            super(message);
        }

        public CryptoException(String message, Exception e) {
            super(message, e);
        }
    }

    public AesGcmCipher(String key) throws CryptoException {
        this.key = decodeBase64(key);
        // A 44-character string ending in one '=' decodes to 32 bytes and passes; any other
        // decoded length is rejected.
        if (this.key.length != 32) {
            throw new CryptoException("Key is not base64 encoded! Decoded key is not 32 bytes long.");
        }
    }

    public static int[] buildDecodeTable() {
        // Characters missing from the alphabet but below code 123, '=' among them, keep the
        // default 0.
        int[] table = new int[123];
        for (int i = 0; i < BASE64_ALPHABET.length(); i++) {
            table[BASE64_ALPHABET.charAt(i)] = i;
        }
        return table;
    }

    private byte[] decodeBase64(String inputString) throws CryptoException {
        if (inputString == null || inputString.length() < 4) {
            throw new CryptoException("Encoded String too short");
        }
        int accuGroup = 0;
        char padChar = inputString.charAt(inputString.length() - 1);
        // Only a trailing '=' or '==' counts as padding, and the length is divided by 4, so
        // characters past the last full group of four are not decoded.
        int fullLength = (inputString.length() / 4) * 3;
        int stringArrayLength = fullLength;
        // number of bytes carried by a padded final group
        int tailLength = 0;
        if (padChar == '=') {
            stringArrayLength--;
            tailLength = 2;
            if (inputString.charAt(inputString.length() - 2) == '=') {
                stringArrayLength--;
                tailLength = 1;
            }
        }
        byte[] decodedData = new byte[stringArrayLength];
        int i = 0;
        // Each full group of four characters yields three bytes. Example: 44 characters with one
        // '=' give fullLength 33, stringArrayLength 32 and tailLength 2, so this loop fills bytes
        // 0 to 29 from characters 0 to 39.
        while (i < stringArrayLength - tailLength) {
            try {
                int chunk = ((DECODE_TABLE[inputString.charAt(accuGroup)] << 18) + (DECODE_TABLE[inputString.charAt(accuGroup + 1)] << 12) + (DECODE_TABLE[inputString.charAt(accuGroup + 2)] << 6)) + DECODE_TABLE[inputString.charAt(accuGroup + 3)];
                int second = i + 1;
                decodedData[i] = (byte) ((chunk >> 16) & 255);
                i = second + 1;
                decodedData[second] = (byte) ((chunk >> 8) & 255);
                int following = i + 1;
                decodedData[i] = (byte) (chunk & 255);
                accuGroup += 4;
                i = following;
            } catch (ArrayIndexOutOfBoundsException x) {
                Log.d(TAG, "Illegal base64 character (something over 'z') found while decoding");
                throw new CryptoException("Illegal encoding character in base64 string to decode");
            }
        }
        if (stringArrayLength != fullLength) {
            try {
                // Continuing the example, characters 40 to 42 fill bytes 30 and 31; with '==' only
                // two characters are read and the second byte lies past stringArrayLength, so it
                // is not written.
                int accu = (DECODE_TABLE[inputString.charAt(accuGroup)] << 18) + (DECODE_TABLE[inputString.charAt(accuGroup + 1)] << 12);
                if (tailLength == 2) {
                    accu += DECODE_TABLE[inputString.charAt(accuGroup + 2)] << 6;
                }
                int second = i + 1;
                decodedData[i] = (byte) ((accu >> 16) & 255);
                if (second < stringArrayLength) {
                    decodedData[second] = (byte) ((accu >> 8) & 255);
                }
            } catch (ArrayIndexOutOfBoundsException x2) {
                Log.d(TAG, "Illegal base64 character (something over 'z') found while decoding");
                throw new CryptoException("Illegal encoding character in base64 string to decode");
            }
        }
        return decodedData;
    }

    private String encodeBase64(byte[] inputData) {
        // Input is zero-padded to a multiple of three and the characters the zero bytes produce
        // are replaced by '='; 32 bytes give padLen 1, 44 characters, the last one '='.
        int padLen = inputData.length % 3;
        if (padLen != 0) {
            padLen = 3 - padLen;
        }
        byte[] paddedInput = new byte[(inputData.length + padLen)];
        System.arraycopy(inputData, 0, paddedInput, 0, inputData.length);
        String actualBase64Encoded = "";
        for (int i = 0; i < paddedInput.length; i += 3) {
            int j = ((paddedInput[i] & 255) << 16) + ((paddedInput[i + 1] & 255) << 8) + (paddedInput[i + 2] & 255);
            actualBase64Encoded = MessageBuilder.toBuilder(actualBase64Encoded).append(BASE64_ALPHABET.charAt((j >> 18) & 63)).append(BASE64_ALPHABET.charAt((j >> 12) & 63)).append(BASE64_ALPHABET.charAt((j >> 6) & 63)).append(BASE64_ALPHABET.charAt(j & 63)).toString();
        }
        int length = actualBase64Encoded.length() - padLen;
        String padding = "==".substring(0, padLen);
        return actualBase64Encoded.substring(0, length) + padding;
    }

    public String encrypt(byte[] plainData) throws CryptoException {
        String str;
        synchronized (this) {
            try {
                // Incrementing and using the counter under one lock keeps concurrent calls from
                // building the same nonce.
                this.nonceCounter++;
                // ByteBuffer writes the long big-endian, and these eight bytes lead the output so
                // decrypt can read them back.
                byte[] nonce = ByteBuffer.allocate(8).putLong(this.nonceCounter).array();
                SecretKeySpec secretKeySpec = new SecretKeySpec(this.key, ALGORITHM);
                IvParameterSpec ivParameterSpec = new IvParameterSpec(nonce);
                Cipher cipher = Cipher.getInstance(TRANSFORMATION, "BC");
                cipher.init(1, secretKeySpec, ivParameterSpec);
                byte[] encrypted = cipher.doFinal(plainData);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(nonce);
                out.write(encrypted);
                str = encodeBase64(out.toByteArray());
            } catch (Exception x) {
                throw new CryptoException(x);
            }
        }
        return str;
    }

    public byte[] decrypt(String b64ciphertext) throws CryptoException {
        byte[] decrypted;
        synchronized (this) {
            try {
                ByteArrayInputStream in = new ByteArrayInputStream(decodeBase64(b64ciphertext));
                byte[] nonce = new byte[8];
                if (8 != in.read(nonce)) {
                    throw new CryptoException("Failed to read nonce bytes from data.");
                }
                // On a byte-array stream available() is the count of bytes left, so everything
                // after the nonce is taken as ciphertext and tag.
                byte[] encrypted = new byte[in.available()];
                if (encrypted.length != in.read(encrypted)) {
                    throw new CryptoException("Failed to read encrypted bytes from data.");
                }
                SecretKeySpec secretKeySpec = new SecretKeySpec(this.key, ALGORITHM);
                IvParameterSpec ivParameterSpec = new IvParameterSpec(nonce);
                Cipher cipher = Cipher.getInstance(TRANSFORMATION, "BC");
                cipher.init(2, secretKeySpec, ivParameterSpec);
                // A wrong key or altered data fails GCM tag verification here, and the failure is
                // rethrown as CryptoException.
                decrypted = cipher.doFinal(encrypted);
            } catch (Exception x) {
                throw new CryptoException(x);
            }
        }
        return decrypted;
    }
}
