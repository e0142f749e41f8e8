package com.amazon.whisperlink.util;

import com.amazon.whisperlink.transport.EncryptionException;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.thrift.protocol.TBase64Utils;

public class EncryptionUtil {
    private static final String TAG = "EncryptionUtil";

    @Deprecated private static final String NATIVE_PRNG = "NativePRNG";
    private static final String SHA1_PRNG = "SHA1PRNG";
    public static Random secureRandom;

    /**
     * A character's position in this string is its 6-bit value.
     */
    private static final String BASE64_ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    /**
     * Built from BASE64_ALPHABET, a compile-time constant, so the alphabet is available during
     * static initialization, before any decode runs.
     */
    private static int[] BASE64_DECODE_TABLE = buildDecodeTable();

    static {
        // After this runs, secureRandom is always non-null, because the last fallback is a plain
        // SecureRandom.
        initRandom();
    }

    /**
     * Gets an array of bytes from an encoded base64 representation.
     *
     * @param base64String BASE64 encoded {@code String}
     * @return The decoded bytes
     * @throws EncryptionException if the input string is too short or a base64 character fails to decode
     */
    public static byte[] base64Decode(String base64String) throws EncryptionException {
        // Compute data length for byte array.
        if (base64String == null || base64String.length() < 4) {
            throw new EncryptionException("Encoded String too short");
        }
        // Output size assumes the input length is a multiple of four. For example, 8 characters
        // give 6 bytes, less one for each trailing '='.
        int fullLengthInBytes = (base64String.length() / 4) * 3;
        int maxLengthInBytes = fullLengthInBytes;
        // Number of bytes carried by the final, padded group of four characters
        int tailBytes = 0;

        // Example: "TWE=" gives max 2 and tail 2; "TQ==" gives max 1 and tail 1.
        if (base64String.charAt(base64String.length() - 1) == '=') {
            --maxLengthInBytes;
            tailBytes = 2;
            if (base64String.charAt(base64String.length() - 2) == '=') {
                --maxLengthInBytes;
                tailBytes = 1;
            }
        }
        byte[] result = new byte[maxLengthInBytes];
        // Validate and convert complete chunks of four characters (corresponding to three bytes)
        int stringPos = 0;
        int resultPos = 0;
        try {
            // Full groups stop before the padded tail, which is decoded below from fewer
            // characters.
            while (resultPos < maxLengthInBytes - tailBytes) {
                // This can throw an ArrayIndexOutOfBoundsException on non valid characters
                int quad =
                        (BASE64_DECODE_TABLE[base64String.charAt(stringPos++)] << 18);
                quad += BASE64_DECODE_TABLE[base64String.charAt(stringPos++)] << 12;
                quad += BASE64_DECODE_TABLE[base64String.charAt(stringPos++)] << 6;
                quad += BASE64_DECODE_TABLE[base64String.charAt(stringPos++)];
                // Now the 4 6-bit character go into three bytes
                result[resultPos++] = (byte) ((quad >> 16) & 0xFF);
                result[resultPos++] = (byte) ((quad >> 8) & 0xFF);
                result[resultPos++] = (byte) (quad & 0xFF);
            }
            // Handle the final padded quad
            if (maxLengthInBytes != fullLengthInBytes) {
                // "TWE=" reads T, W and E to fill two bytes; "TQ==" reads only T and Q to fill one
                // byte.
                int quad = BASE64_DECODE_TABLE[base64String.charAt(stringPos++)] << 18;
                quad += BASE64_DECODE_TABLE[base64String.charAt(stringPos++)] << 12;
                if (tailBytes == 2) {
                    quad += BASE64_DECODE_TABLE[base64String.charAt(stringPos)] << 6;
                }
                result[resultPos++] = (byte) ((quad >> 16) & 0xFF);
                if (resultPos < maxLengthInBytes) {
                    result[resultPos] = (byte) ((quad >> 8) & 0xFF);
                }
            }
            return result;
        } catch (ArrayIndexOutOfBoundsException e) {
            // Only characters above 'z' fall outside the 123-entry table. Other characters not in
            // the alphabet, including '=', read as 0.
            Log.error(TAG, "Illegal base64 character (something over 'z') found while decoding");
            throw new EncryptionException("Illegal encoding character in base64 string to decode");
        }
    }

    /** Converts a byte array to a Base64 string. */
    public static String base64Encode(byte[] data) {
        // Example: 4 bytes give extra 1 and padding 2, so the buffer holds ceil(4/3)*4-2 = 6
        // characters; appending "==" makes 8.
        int extraBytes = data.length % 3;
        int paddingSize = extraBytes != 0 ? (3 - extraBytes) : 0;
        byte[] b64Data = new byte[(int) (Math.ceil(data.length / 3.0) * 4 - paddingSize)];

        int dataCount = 0;
        int b64Count = 0;
        // The strict '<' leaves the final 1 to 3 bytes for the single call after the loop. An
        // input of exactly 3 bytes skips the loop entirely.
        for (; dataCount < data.length - 3; dataCount += 3) {
            TBase64Utils.encode(data, dataCount, 3, b64Data, b64Count);
            b64Count += 4;
        }
        if (dataCount < data.length) {
            TBase64Utils.encode(data, dataCount, data.length - dataCount, b64Data, b64Count);
        }
        try {
            return new String(b64Data, "UTF8") + "==".substring(0, paddingSize);
        } catch (UnsupportedEncodingException e) {
            Log.error(TAG, e.toString());
        }
        return null;
    }

    /**
     * Builds the BASE64_DECODE_TABLE. Table used for decoding Base64 characters.
     *
     * @return decode table
     */
    private static int[] buildDecodeTable() {
        int index = 0;
        // 123 entries cover indices up to 'z' (122), the highest character in the alphabet.
        int[] table = new int[123];
        for (char c : BASE64_ALPHABET.toCharArray()) {
            table[c] = index++;
        }
        return table;
    }

    /**
     * Generate Hmac of given data for given key. By default uses HmacSHA256 algorithm for given key and returns base64encoded string
     *
     * @param data : byte[] to compute hash
     * @param key : key to be used for computing hash
     * @param algorithmName : name of algorithm to use. If specified null "HmacSHA256" will be used.
     * @return base64encoded String
     * @throws EncryptionException : Raised if there is error.
     */
    public static String hmac(byte[] data, byte[] key, String algorithmName)
            throws EncryptionException {

        // Example: HmacSHA256 yields 32 bytes, which encode as 43 characters plus one '=', 44 in
        // all.
        if (algorithmName == null) {
            algorithmName = "HmacSHA256";
        }
        // An unknown algorithm or an unusable key is rethrown as EncryptionException.
        SecretKeySpec secretKey = new SecretKeySpec(key, algorithmName);
        Mac mac;
        try {
            mac = Mac.getInstance(algorithmName);
        } catch (NoSuchAlgorithmException e) {
            throw new EncryptionException(e);
        }

        try {
            mac.init(secretKey);
        } catch (InvalidKeyException e) {
            throw new EncryptionException(e);
        }
        byte[] HmacData = mac.doFinal(data);
        return EncryptionUtil.base64Encode(HmacData);
    }

    /**
     * Generate hash of String array using HmacSHA256 algorithm for given key and returns as base64 encoded string.
     *
     * @param data + String array of all data elements to be hashed
     * @return hashedBase64 | verify this is the base64 equivalent of toString
     * @throws EncryptionException if we could not hash successfully
     */
    public static String hashWithKey(String[] data, long uniqueifier, byte[] key)
            throws EncryptionException {
        return hash(data, uniqueifier, key, null);
    }

    /**
     * Same as hashWithKey except that it takes in the hash algorithm to use. By default uses HmacSHA256 algorithm for given key and returns
     * base64encoded string
     *
     * @param data + String array of all data elements to be hashed
     * @param hashAlgorithm (Optional) the type of algorithm to use for hashing; if null then HmacSHA256 is assumed
     * @param uniqueifier a long mixed into the hash when non-zero
     * @param key a byte array of the key to use in hashing
     * @return hashedBase64 | verify this is the base64 equivalent of toString of the data and key
     * @throws EncryptionException if we could not hash successfully
     */
    public static String hash(
            String[] data, long uniqueifier, byte[] key, String hashAlgorithm)
            throws EncryptionException {
        if (hashAlgorithm == null) {
            hashAlgorithm = "HmacSHA256";
        }
        // Encoded as 8 bytes big-endian; for example, 1 gives seven zero bytes followed by 0x01.
        // Zero is never mixed in, so 0 hashes the same as having no uniqueifier.
        byte[] uniqueifierWords =
                uniqueifier == 0
                        ? null
                        : new byte[] {
                            (byte) (uniqueifier >>> 56),
                            (byte) (uniqueifier >>> 48),
                            (byte) (uniqueifier >>> 40),
                            (byte) (uniqueifier >>> 32),
                            (byte) (uniqueifier >>> 24),
                            (byte) (uniqueifier >>> 16),
                            (byte) (uniqueifier >>> 8),
                            (byte) uniqueifier,
                        };
        SecretKeySpec secretKey = new SecretKeySpec(key, hashAlgorithm);
        Mac mac;
        try {
            mac = Mac.getInstance(hashAlgorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new EncryptionException(e);
        }
        try {
            mac.init(secretKey);
        } catch (InvalidKeyException e) {
            throw new EncryptionException(e);
        }
        if (uniqueifier != 0) {
            mac.update(uniqueifierWords);
        }
        // Strings are fed in order, with no separators, and nulls are skipped. So {"a", null, "b"}
        // hashes the same as {"ab"}, while {"b", "a"} does not.
        for (String s : data) {
            if (s != null) {
                try {
                    // Using UTF-8 bytes keeps the result independent of the platform charset.
                    mac.update(s.getBytes("UTF-8"));
                } catch (IllegalStateException e) {
                    throw new EncryptionException(e);
                } catch (UnsupportedEncodingException e) {
                    throw new EncryptionException(e);
                }
            }
        }
        return EncryptionUtil.base64Encode(mac.doFinal());
    }

    /**
     * Tries NativePRNG first, then SHA1PRNG, then the platform default.
     */
    private static void initRandom() {
        try {
            secureRandom = SecureRandom.getInstance(NATIVE_PRNG);
        } catch (NoSuchAlgorithmException ex) {
            Log.warn(
                    TAG,
                    String.format(
                            "No random generator algorithm %s available, fall back to %s",
                            NATIVE_PRNG, SHA1_PRNG));
            try {
                secureRandom = SecureRandom.getInstance(SHA1_PRNG);
            } catch (NoSuchAlgorithmException ex2) {
                Log.error(
                        TAG,
                        String.format(
                                "No default random generator algorithm %s, security may be compromised",
                                SHA1_PRNG));
                secureRandom = new SecureRandom();
            }
        }
    }

    @Deprecated
    public static String hashStringOrRandom(String original) {
        try {
            return hashStringWithLong(original, 0);
        } catch (EncryptionException e) {
            // If hashing fails, fall back to encoding a random number
            long next = secureRandom.nextLong();
            // This fallback is not a hash of original: it is base64 of the decimal digits of a
            // random long, so it differs on every call.
            byte[] randomBytes = String.valueOf(next).getBytes();
            return EncryptionUtil.base64Encode(randomBytes);
        }
    }

    @Deprecated
    public static String hashStringWithLong(String original, long longValue)
            throws EncryptionException {
        return EncryptionUtil.hashStringsWithLong(new String[] {original}, longValue);
    }

    @Deprecated
    public static String hashStringsWithLong(String[] original, long longValue)
            throws EncryptionException {
        // A null or empty array is rejected here. hash itself would accept an empty array and MAC
        // no data.
        if ((original == null) || (original.length == 0)) {
            EncryptionException e =
                    new EncryptionException(
                            new InvalidParameterException("Cannot hash null data"));
            throw e;
        }
        // longValue becomes the 8-byte big-endian MAC key. The uniqueifier passed to hash is 0.
        byte[] keyBytes =
                new byte[] {
                    (byte) (longValue >>> 56),
                    (byte) (longValue >>> 48),
                    (byte) (longValue >>> 40),
                    (byte) (longValue >>> 32),
                    (byte) (longValue >>> 24),
                    (byte) (longValue >>> 16),
                    (byte) (longValue >>> 8),
                    (byte) longValue,
                };
        return EncryptionUtil.hash(original, 0, keyBytes, null);
    }
}
