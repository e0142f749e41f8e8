package crypto.wrap;

import org.bouncycastle.crypto.params.c_2;

/**
 * A {@link SignatureEngine} that also exposes its key.
 */
public interface KeyedSigner extends SignatureEngine {

    /**
     * Returns the key parameters; KeyedCipher.getKeyParameters reads the key through this method.
     */
    c_2 getKey();
}
