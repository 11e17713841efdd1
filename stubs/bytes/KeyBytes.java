// Stand-in for Tink Bytes: an immutable copy of a byte array.
package bytes;

public final class KeyBytes {
    public final byte[] data;

    private KeyBytes(byte[] data) {
        this.data = data;
    }

    public static KeyBytes copyFrom(byte[] bytes) {
        return new KeyBytes(bytes.clone());
    }
}
