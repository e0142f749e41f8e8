package app.auth;

import com.zalsalia.cymeren.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.transport.BridgeTransportException;

/**
 * A utility class related to encryption methods
 */
public class EncryptionUtil {

    // Tag used for logging
    public static final String TAG = "EncryptionUtil";

    // Fallback secure random algorithm
    public static final String SHA1_PRNG = "SHA1PRNG";

    // Preferred random generator algorithm
    @Deprecated public static final String NATIVE_PRNG = "NativePRNG";

    // Base-64 Encoding Table
    public static final String BASE64_ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    // Decoding table generated from the encoding table
    public static int[] base64DecodeTable = buildDecodeTable();

    static {
        // Generate a new random generator
        initSecureRandom();
    }

    /**
     * Tries NativePRNG, then SHA1PRNG, then the platform default, so secureRandom is never left
     * null. The static block calls this at class load. The field declared at the end of the class
     * has no initializer, so it does not overwrite the value set here.
     */
    public static void initSecureRandom() {
        try {
            secureRandom = SecureRandom.getInstance(NATIVE_PRNG);
        } catch (NoSuchAlgorithmException e) {
            Log.o(TAG, String.format(
                    "No random generator algorithm %s available, fall back to %s",
                    NATIVE_PRNG, SHA1_PRNG));
            try {
                secureRandom = SecureRandom.getInstance(SHA1_PRNG);
            } catch (NoSuchAlgorithmException e1) {
                Log.d(TAG, String.format("No default random generator algorithm %s, " +
                        "security may be compromised", SHA1_PRNG));
                secureRandom = new SecureRandom();
            }
        }
    }

    /**
     * Generate a HMAC of the given input string, keyed with a zero counter
     * @param  input  Input string to hash
     * @return Generated hash as a base64 encoding string
     */
    @Deprecated
    public static String hashBase64(String input) {
        // On a hashing failure this returns the Base64 text of a random long's decimal digits, so
        // the result is not repeatable for the same input.
        try {
            // Hash with 0 counter
            return hashBase64WithCounter(input, 0L);
        } catch (BridgeTransportException e) {
            // Fall back to use a random long.
            long randomLong = secureRandom.nextLong();
            return base64Encode(String.valueOf(randomLong).getBytes());
        }
    }

    /**
     * Generate a HMAC of the given input string
     * @param  input  Input string to hash
     * @param  counter  Counter whose bytes are used as the HMAC key
     * @return Generated hash as a base64 encoding string
     * @throws BridgeTransportException if hashing fails
     */
    @Deprecated
    public static String hashBase64WithCounter(String input,
            long counter) throws BridgeTransportException
    {
        return hashStringsBase64(new String[]{input}, counter);
    }

    /**
     * Generate a HMAC of the given strings, keyed with the bytes of the given number
     * @throws BridgeTransportException if the data is empty or hashing fails
     */
    @Deprecated
    public static String hashStringsBase64(String[] strCollection,
            long mHashLength) throws BridgeTransportException
    {
        // A null or empty array is rejected. Null elements inside a non-empty array are skipped
        // during hashing.
        if (strCollection == null || strCollection.length == 0) {
            // Not hashing null data
            throw new BridgeTransportException(new InvalidParameterException("Cannot hash null data"));
        }
        // The number becomes the HMAC key as 8 big-endian bytes; for example, 1 gives key 00 00 00
        // 00 00 00 00 01. The counter passed is 0, so no counter bytes are mixed in.
        return hmacBase64WithCounterAndAlgorithm(strCollection, 0L,
            new byte [] {
                (byte) (mHashLength >>> 56),
                (byte) (mHashLength >>> 48),
                (byte) (mHashLength >>> 40),
                (byte) (mHashLength >>> 32),
                (byte) (mHashLength >>> 24),
                (byte) (mHashLength >>> 16),
                (byte) (mHashLength >>> 8),
                (byte)  mHashLength
            },
            null);
    }

    /**
     * Perform Base-64 decoding on the given string
     * @param  encodedString  Encoded string to be decoded
     * @return Decoded byte array
     */
    public static byte[] base64Decode(String encodedString)
            throws BridgeTransportException {
        // Check if we have a correctly formatted base-64 string
        if (encodedString == null || encodedString.length() < 4) {
            // Cannot decode string where length is shorter than 4
            throw new BridgeTransportException("Encoded String too short");
        }

        // Find the length of the return array
        int returnArrayLength = (encodedString.length() / 4) * 3;
        // Output length is 3 bytes per full group of 4 characters, minus one byte per trailing
        // '='. For example, "TWFu" decodes to 3 bytes, "TWE=" to 2 and "TQ==" to 1.
        int encodedStringLength = encodedString.length();

        // See if string has padding characters, adjust length if necessary.
        // lastSetBytes is the number of bytes decoded from the padded last set.
        int lastSetBytes = 0;
        // Padding is looked for only in the last two characters. lastSetBytes counts the bytes the
        // padded final group yields: one '=' gives 2, and two give 1.
        if (encodedString.charAt(encodedStringLength - 1) == '=') {
            lastSetBytes = 2;
            --returnArrayLength;
            if (encodedString.charAt(encodedStringLength - 2) == '=') {
                lastSetBytes = 1;
                --returnArrayLength;
            }
        }

        // Create the array that will be returned
        byte [] returnArray = new byte[returnArrayLength];

        // Holds a working set of 4 base-64 characters (24 bits total)
        int currentSet, stringPtr, arrayPtr;
        stringPtr = arrayPtr = currentSet = 0;

        // Go through the encoded string character by character and decode it in sets
        while (arrayPtr < returnArrayLength - lastSetBytes) {
            // Decodes only the full groups before the padded one. With "TWE=" the bound is 2 - 2 =
            // 0, so the loop body never runs.
            try {
                // Get the values for the next set of base-64 characters
                currentSet = (base64DecodeTable[encodedString.charAt(stringPtr)]) << 18;
                currentSet += (base64DecodeTable[encodedString.charAt(stringPtr + 1)]) << 12;
                currentSet += (base64DecodeTable[encodedString.charAt(stringPtr + 2)]) << 6;
                currentSet += (base64DecodeTable[encodedString.charAt(stringPtr + 3)]);

                // Place the next 3 bytes in the array
                returnArray[arrayPtr++] = (byte)((currentSet >> 16) & 0xFF);
                returnArray[arrayPtr++] = (byte)((currentSet >> 8) & 0xFF);
                returnArray[arrayPtr++] = (byte)(currentSet & 0xFF);

                // Advance through the string
                stringPtr += 4;
            } catch (ArrayIndexOutOfBoundsException e) {
                // The character being accessed exceeds the allowed
                // characters in the table, which means the character is
                // from a characters that is not part of the Base-64 table
                Log.d(TAG, "Illegal base64 character (something over 'z') found " +
                        "while decoding");
                throw new BridgeTransportException("Illegal encoding character in base64 string to decode");
            }
        }

        // If there were padding elements, we need to handle the last set
        if (returnArrayLength != (encodedString.length() / 4) * 3) {
            // Padded final group: two data characters give one byte, and three give two.
            try {
                // Get the one or two elements in the set
                currentSet = base64DecodeTable[encodedString.charAt(stringPtr++)] << 18;
                currentSet += base64DecodeTable[encodedString.charAt(stringPtr++)] << 12;
                returnArray[arrayPtr++] = (byte)((currentSet >> 16) & 0xFF);

                // If there are two elements in the set, handle them
                if (lastSetBytes == 2) {
                    currentSet += (base64DecodeTable[encodedString.charAt(stringPtr)]) << 6;
                    // This is the last slot, so arrayPtr is not advanced.
                    returnArray[arrayPtr] = (byte)((currentSet >> 8) & 0xFF);
                }

            } catch (ArrayIndexOutOfBoundsException e) {
                // The character being accessed exceeds the allowed
                // characters in the table, which means the character is
                // from a characters that is not part of the Base-64 table
                Log.d(TAG, "Illegal base64 character (something over 'z') found " +
                        "while decoding");
                throw new BridgeTransportException("Illegal encoding character in base64 string to decode");
            }
        }

        // Return our newly decoded array
        return returnArray;
    }

    /**
     * Perform Base-64 encoding on the given byte array
     * @param  dataByte  Byte array to be encoded
     * @return Encoded string
     */
    public static String base64Encode(byte[] dataByte) {
        // Check to see if we need to pad the input array
        // Will need x padding characters, x = 3 - (inputLength % 3) (or 0 if x = 3)
        int paddingReq = (3 - (dataByte.length % 3) != 3) ? 3 - (dataByte.length % 3) : 0;

        // Calculate how long the result string will need to be
        int returnStringLength = (int)(4 * Math.ceil((double)dataByte.length / 3));
        // The array holds only the non-padding characters, and the '=' signs are appended as text
        // later. For example, 5 input bytes give 8 characters with paddingReq 1, so the array
        // length is 7.
        byte [] returnByteArray = new byte[returnStringLength - paddingReq];

        // Used for keeping current position in the byte array and return string
        int byteArrayPtr, returnStringPtr;
        byteArrayPtr = returnStringPtr = 0;

        // Encode through the array in sets of 3 bytes until the last set
        while (byteArrayPtr < (dataByte.length - 3)) {
            // The strict bound leaves 1 to 3 bytes (0 for empty input) for the call after the
            // loop, even when the last group is full. Pointers advance 3 input bytes and 4 output
            // characters per group.
            encodeGroup(dataByte, byteArrayPtr, 3, returnByteArray, returnStringPtr);
            byteArrayPtr += 3;
            returnStringPtr += 4;
        }

        // Encode the last set (may not be 3)
        if (dataByte.length > byteArrayPtr) {
            encodeGroup(dataByte, byteArrayPtr, dataByte.length - byteArrayPtr,
                    returnByteArray, returnStringPtr);
        }

        // Convert and return the encoded byte array as a string
        try {
            // Appends 0, 1 or 2 '=' signs, as paddingReq requires.
            return new String(returnByteArray, "UTF8") + "==".substring(0, paddingReq);
        } catch (UnsupportedEncodingException e) {
            Log.d(TAG, e.toString());
        }
        // Reached only if the UTF8 charset is unavailable.
        return null;
    }

    /**
     * Build a decoding table based on the current encoding table
     * @return Decoding table
     */
    public static int[] buildDecodeTable() {
        // Create a lookup table to find the index of specific characters in the
        // encoding string
        int [] lookupTable = new int[123]; //Only need up to 'z'
        // The table covers indices 0 to 'z'. Characters in that range that are not in the alphabet
        // keep the default 0.
        for (int i = 0; i < 64; ++i) {
            lookupTable[BASE64_ALPHABET.charAt(i)] = i;
        }
        // Return lookup table
        return lookupTable;
    }

    /**
     * Generate a HMAC Authentication code (message signature), by default using HmacSHA256 algorithm
     * @param currentData Data included in the HMAC message signature.
     * @param signKey     Key for creating the HMAC hashing message.
     * @param algorithm   HMAC algorithm name, HmacSHA256 when null.
     * @return A HMAC message signature for the included data and the key.
     * @throws BridgeTransportException if the algorithm does not exist or the key is invalid.
     */
    public static String hmacBase64(final byte[] currentData,
            final byte[] signKey, final String algorithm)
            throws BridgeTransportException
    {
        // A null algorithm means HmacSHA256. The key spec is built outside the try, so a null or
        // empty signKey makes SecretKeySpec throw IllegalArgumentException, and that exception is
        // not wrapped.
        final String algo = algorithm != null ? algorithm : "HmacSHA256";
        final SecretKeySpec keySpec = new SecretKeySpec(signKey, algo);
        try {
            final Mac mac = Mac.getInstance(algo);
            try {
                mac.init(keySpec);
            } catch (InvalidKeyException e) {
                throw new BridgeTransportException(e);
            }
            return base64Encode(mac.doFinal(currentData));
        } catch (NoSuchAlgorithmException e) {
            throw new BridgeTransportException(e);
        }
    }

    /**
     * Generate a HMAC Authentication code (message signature)
     * @param stringsToHash Collection of strings to be encoded.
     * @param counter       Counter for indexing.
     * @param signKey       Key for creating the HMAC hashing message.
     * @return A HMAC message signature for the included data and the key.
     * @throws BridgeTransportException if hashing fails.
     */
    public static String hmacBase64WithCounter(String[] stringsToHash,
            long counter,
            byte[] signKey)
            throws BridgeTransportException
    {

       	// Same as the four-argument form with HmacSHA256.
       	return hmacBase64WithCounterAndAlgorithm(stringsToHash, counter, signKey, null);
    }


    /**
     * Generate a HMAC Authentication code (message signature)
     * @param stringsToHash Collection of strings to be encoded.
     * @param counter       Counter for indexing.
     * @param signKey       Key for creating the HMAC hashing message.
     * @param algorithm     HMAC algorithm name, HmacSHA256 when null.
     * @return A HMAC message signature for the included data and the key.
     * @throws BridgeTransportException if the algorithm does not exist, the key is invalid
     *         or hashing fails.
     */
    public static String hmacBase64WithCounterAndAlgorithm(
            String[] stringsToHash,
            long counter,
            byte[] signKey,
            String algorithm)
                    throws BridgeTransportException
    {
        String algo = algorithm != null ? algorithm : "HmacSHA256";
        byte[] counterBytes = null;
        // A counter of 0 adds no prefix. Any other counter is fed first as 8 big-endian bytes; for
        // example, 258 gives 00 00 00 00 00 00 01 02.
        if (counter != 0) {
            //convert long to byte[]. Note that counter is set to 0, its corresponding byte[] should be null
            counterBytes = new byte[8];
            counterBytes[0] = (byte)(counter >>> 56);
            counterBytes[1] = (byte)(counter >>> 48);
            counterBytes[2] = (byte)(counter >>> 40);
            counterBytes[3] = (byte)(counter >>> 32);
            counterBytes[4] = (byte)(counter >>> 24);
            counterBytes[5] = (byte)(counter >>> 16);
            counterBytes[6] = (byte)(counter >>> 8);
            counterBytes[7] = (byte)counter;
        }

        // Convert hashKey as SecretKey
        final SecretKeySpec keySpec = new SecretKeySpec(signKey, algo);

        try {
            final Mac mac = Mac.getInstance(algo);
            try {
                mac.init(keySpec);
            } catch (InvalidKeyException e) {
                throw new BridgeTransportException(e);
            }
            if (counter != 0) {
                mac.update(counterBytes);
            }
            // Null strings are skipped, and the others are fed as UTF-8 with no separator.
            // {"ab","c"} and {"a","bc"} therefore give the same HMAC.
            for (String s : stringsToHash) {
                if (s != null) {
                    try {
                        mac.update(s.getBytes("UTF-8"));
                    } catch (IllegalStateException e) {
                        throw new BridgeTransportException(e);
                    } catch (UnsupportedEncodingException e) {
                        throw new BridgeTransportException(e);
                    }
                }
            }
            return base64Encode(mac.doFinal());
        } catch (NoSuchAlgorithmException e) {
            throw new BridgeTransportException(e);
        }


    }

    /* Secure Random Generator. */
    public static Random secureRandom;

    private static final byte[] BASE64_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes();

    /** Base64 of len (1 to 3) bytes of src at srcOff, as len + 1 characters at dstOff, no padding. */
    private static void encodeGroup(byte[] src, int srcOff, int len, byte[] dst, int dstOff) {
        int bits = (src[srcOff] & 0xff) << 16;
        if (len > 1) {
            bits |= (src[srcOff + 1] & 0xff) << 8;
        }
        if (len > 2) {
            bits |= src[srcOff + 2] & 0xff;
        }
        for (int i = 0; i <= len; i++) {
            dst[dstOff + i] = BASE64_CHARS[(bits >> (18 - 6 * i)) & 0x3f];
        }
    }
}
