/*
 * Holds constant ASN.1 object identifiers, each built by appending a dotted suffix to one shared
 * base arc with Bouncy Castle's branch.
 */
package crypto.oids;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface MicrosoftOids {

    /**
     * Root arc that every other constant here extends; changing it shifts all of them.
     */
    static final ASN1ObjectIdentifier microsoftBase = new ASN1ObjectIdentifier("1.3.6.1.4.1.311");

    static final ASN1ObjectIdentifier oid20_2 = microsoftBase.branch("20.2");

    static final ASN1ObjectIdentifier oid21_1 = microsoftBase.branch("21.1");

    static final ASN1ObjectIdentifier oid21_2 = microsoftBase.branch("21.2");

    static final ASN1ObjectIdentifier oid21_4 = microsoftBase.branch("21.4");

    static final ASN1ObjectIdentifier oid21_7 = microsoftBase.branch("21.7");

    static final ASN1ObjectIdentifier oid21_10 = microsoftBase.branch("21.10");
}
