// Stand-in for okio ByteString: an immutable byte sequence.
package bytestring;

public final class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);

    public final byte[] data;

    public ByteString(byte[] data) {
        this.data = data;
    }
}
