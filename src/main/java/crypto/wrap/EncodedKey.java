/*
 * Pairs asymmetric key parameters with a byte encoding, copying the bytes on the way in and on
 * every read so callers cannot change the stored array.
 */
package crypto.wrap;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.util.Arrays;

/**
 * A simple container for key parameters with their encoded form.
 */
public class EncodedKey {

    private final AsymmetricKeyParameter keyParameters;
    private final byte[] keyBytes;

    public EncodedKey(AsymmetricKeyParameter keyParams, byte[] encodedKey) {
        keyParameters = keyParams;
        keyBytes = Arrays.clone(encodedKey);
    }

    public AsymmetricKeyParameter getKeyParameters() {
        return keyParameters;
    }

    public byte[] getKeyBytes() {
        return Arrays.clone(keyBytes);
    }
}
