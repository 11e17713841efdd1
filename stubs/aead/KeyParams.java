// Stand-in for Tink AesCtrHmacAeadParameters: key sizes in bytes and the prefix variant.
package aead;

public final class KeyParams {
    public final int aesKeySize;
    public final int hmacKeySize;
    public final KeyVariant variant;

    public KeyParams(int aesKeySize, int hmacKeySize, KeyVariant variant) {
        this.aesKeySize = aesKeySize;
        this.hmacKeySize = hmacKeySize;
        this.variant = variant;
    }
}
