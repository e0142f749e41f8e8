/*
 * Subclasses share a KeyedSigner and a Bouncy Castle Wrapper; both are set once at construction
 * and never replaced.
 */
package crypto.wrap;

import org.bouncycastle.crypto.Wrapper;

/**
 * Base of the key ciphers: holds the signer that supplies the key and the wrapping algorithm.
 */
public abstract class KeyWrapperBase {
    protected final KeyedSigner signer;
    protected final Wrapper wrapper;

    protected KeyWrapperBase(KeyedSigner signer, Wrapper wrapper) {
        this.signer = signer;
        this.wrapper = wrapper;
    }
}
