package crypto.wrap;

import org.bouncycastle.crypto.params.c_2;
import org.bouncycastle.util.a_2;

/**
 * A simple container for key parameters with their encoded form.
 */
public class EncodedKey {

    private final c_2 keyParameters;
    private final byte[] keyBytes;

    /**
     * Both the constructor and getKeyBytes pass the bytes through a_2.p; key parameters are kept
     * as given.
     */
    public EncodedKey(c_2 keyParams, byte[] encodedKey) {
        keyParameters = keyParams;
        keyBytes = a_2.p(encodedKey);
    }

    public c_2 getKeyParameters() {
        return keyParameters;
    }

    public byte[] getKeyBytes() {
        return a_2.p(keyBytes);
    }
}
