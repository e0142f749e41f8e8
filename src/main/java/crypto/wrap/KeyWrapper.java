package crypto.wrap;

import org.bouncycastle.crypto.params.c_2;

/**
 * Both operations take c_2 parameters and return an EncodedKey holding parameters and bytes.
 */
public interface KeyWrapper {
    EncodedKey encrypt(c_2 keyParams);

    EncodedKey decrypt(c_2 keyBytes);
}
