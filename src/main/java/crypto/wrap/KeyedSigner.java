package crypto.wrap;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

/**
 * A {@link SignatureEngine} that also exposes its key.
 */
public interface KeyedSigner extends SignatureEngine {

    /**
     * Returns the key parameters; KeyedCipher.getKeyParameters reads the key through this method.
     */
    AsymmetricKeyParameter getKey();
}
