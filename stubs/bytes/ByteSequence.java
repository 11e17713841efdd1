// Stand-in for Okio's ByteString: an immutable byte sequence; base64() encodes it.
package bytes;

import java.util.Base64;

public final class ByteSequence {
    private final byte[] data;

    public ByteSequence(byte[] data) {
        this.data = data.clone();
    }

    public String base64() {
        return Base64.getEncoder().encodeToString(data);
    }
}
