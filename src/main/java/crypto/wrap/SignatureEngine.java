package crypto.wrap;

import org.bouncycastle.crypto.k_2;

/**
 * Signs messages and verifies signatures once initialised with its parameters.
 */
public interface SignatureEngine {

    /**
     * Must be called before sign or verify; verify reports a failed check as false.
     */
    void init(boolean forSigning, k_2 param);

    byte[] sign(byte[] message);

    boolean verify(byte[] message, byte[] signature);
}
