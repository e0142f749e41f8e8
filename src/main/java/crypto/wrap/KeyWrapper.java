package crypto.wrap;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

/**
 * Both operations take AsymmetricKeyParameter parameters and return an EncodedKey holding parameters and bytes.
 */
public interface KeyWrapper {
    EncodedKey encrypt(AsymmetricKeyParameter keyParams);

    EncodedKey decrypt(AsymmetricKeyParameter keyBytes);
}
