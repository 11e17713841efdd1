// Stand-in for Tink's Bytes: an immutable byte string usable as a map key (equal by content).
package g7;

import java.util.Arrays;

public final class l_2 {
    private final byte[] data;

    public l_2(byte[] data) {
        this.data = data == null ? new byte[0] : data.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof l_2 && Arrays.equals(data, ((l_2) other).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
