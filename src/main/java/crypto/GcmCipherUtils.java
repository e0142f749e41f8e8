/*
 * Turns Base64 AES-GCM ciphertext back into UTF-8 text and builds the AES/GCM/NoPadding ciphers
 * used for both encrypting and decrypting. createCipher is called first to get a cipher in the
 * wanted mode with a given IV. decrypt needs a cipher from it in decrypt mode, with the same key
 * and IV that produced the text.
 */
package crypto;

import android.util.Base64;

import androidx.annotation.RequiresApi;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class GcmCipherUtils {
    public static String decrypt(Cipher cipher, String str) throws IOException {
        // Flag 0 is Base64.DEFAULT, the same flag the encrypting side uses when it encodes.
        byte[] decode = Base64.decode(str, 0);
        CipherInputStream cipherInputStream = new CipherInputStream(new ByteArrayInputStream(decode), cipher);
        ArrayList arrayList = new ArrayList();
        // Reads one decrypted byte at a time until the stream returns -1, boxing each into the
        // list, then copies them into an array of exactly the collected length.
        while (true) {
            int read = cipherInputStream.read();
            if (read != -1) {
                arrayList.add(Byte.valueOf((byte) read));
            } else {
                byte[] bytes = new byte[arrayList.size()];
                int i = 0;
                while (i < arrayList.size()) {
                    bytes[i] = ((Byte) arrayList.get(i)).byteValue();
                    i++;
                }
                return new String(bytes, "UTF-8");
            }
        }
    }

    @RequiresApi(api = 19)
    public static Cipher createCipher(int i, byte[] bArr, SecretKey secretKey) throws InvalidKeyException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // 128 is the GCM tag length in bits, so ciphertext is 16 bytes longer than its plaintext.
        // i is a Cipher mode such as 1 (ENCRYPT_MODE) or 2 (DECRYPT_MODE).
        cipher.init(i, secretKey, new GCMParameterSpec(128, bArr));
        return cipher;
    }
}
