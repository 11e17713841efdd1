// Stand-in for Tink AesCtrHmacAeadParameters: key sizes, tag size, variant and hash type.
package h7;

public final class k_2 {
    public final Integer aesKeySizeBytes;
    public final Integer hmacKeySizeBytes;
    public final Integer tagSizeBytes;
    public final j variant;
    public final j hashType;

    public k_2(Integer aesKeySizeBytes, Integer hmacKeySizeBytes, Integer tagSizeBytes, j variant, j hashType) {
        this.aesKeySizeBytes = aesKeySizeBytes;
        this.hmacKeySizeBytes = hmacKeySizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.variant = variant;
        this.hashType = hashType;
    }
}
