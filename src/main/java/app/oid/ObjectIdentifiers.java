/*
 * Declares four identifier constants as child arcs 110 to 113 under one shared root.
 */
package app.oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface ObjectIdentifiers {
    ASN1ObjectIdentifier root = new ASN1ObjectIdentifier("1.3.101");

    /**
     * intern() makes each constant share its canonical cached instance.
     */
    ASN1ObjectIdentifier arc110 = root.branch("110").intern();
    ASN1ObjectIdentifier arc111 = root.branch("111").intern();
    ASN1ObjectIdentifier arc112 = root.branch("112").intern();
    ASN1ObjectIdentifier arc113 = root.branch("113").intern();
}
