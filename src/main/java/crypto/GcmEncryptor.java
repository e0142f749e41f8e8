/*
 * Encrypts a UTF-8 string with AES-GCM under a freshly drawn 12-byte IV and returns both the IV
 * and the ciphertext as Base64 text. The IV has to be kept with the ciphertext, because decrypting
 * needs the same key and IV.
 */
package crypto;

import android.util.Base64;
import android.util.Pair;

import androidx.annotation.RequiresApi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public final class GcmEncryptor {
    // Returns the Base64 IV and the Base64 ciphertext.
    @RequiresApi(api = 23)
    public static Pair<String, String> encrypt(SecretKey key, String plainText) throws IOException, InvalidAlgorithmParameterException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException {
        // A new 12-byte IV is drawn on every call; 12 bytes encode to 16 Base64 characters.
        byte[] iv = new SecureRandom().generateSeed(12);
        Cipher cipher = GcmCipherUtils.createCipher(1, iv, key);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        CipherOutputStream cipherOutputStream = new CipherOutputStream(byteArrayOutputStream, cipher);
        cipherOutputStream.write(plainText.getBytes("UTF-8"));
        // Closing the stream finishes the cipher, which writes the last bytes and the 16-byte tag,
        // so the buffer must be read only after this. For "hi", 2 bytes in give 18 bytes out.
        cipherOutputStream.close();
        byte[] cipherText = byteArrayOutputStream.toByteArray();
        byteArrayOutputStream.close();

        String encodedCipherText = Base64.encodeToString(cipherText, 0);
        String ivText = Base64.encodeToString(iv, 0);

        return new Pair<String, String>(ivText, encodedCipherText);
    }
}
