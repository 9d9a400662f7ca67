/* Stands in for Bouncy Castle's DERObjectIdentifier, gone from the served bcprov 1.70: the object identifier it was an alias of. */
package org.bouncycastle.asn1;

public class DERObjectIdentifier extends ASN1ObjectIdentifier {
    public DERObjectIdentifier(String identifier) {
        super(identifier);
    }
}
