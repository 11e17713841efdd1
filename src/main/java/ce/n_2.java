package ce;

import msgpack.value.d_2;
import msgpack.value.ValueType;

import java.io.IOException;
import java.util.Arrays;

import org.msgpack.core.MessagePacker;

public final class n_2 extends a {
    @Override
    public n_2 A() {
        return this;
    }

    @Override
    public n_2 r() {
        return this;
    }

    public n_2(String string) {
        super(string);
    }

    public n_2(byte[] bytes) {
        super(bytes);
    }

    /**
     * Writes a raw string header holding the byte count, then the bytes unchanged, so the header
     * length always matches the payload.
     */
    @Override
    public void b(MessagePacker messagePacker) throws IOException {
        byte[] bytes = this.m;
        messagePacker.packRawStringHeader(bytes.length);
        messagePacker.writePayload(bytes);
    }

    @Override
    public ValueType h() {
        return ValueType.STRING;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof d_2)) {
            return false;
        }
        // Equality goes by bytes alone: any value whose h() reports STRING matches when its r()
        // bytes equal these, whatever its class.
        d_2 value = (d_2) obj;
        if (((b_2) value).h() != ValueType.STRING) {
            return false;
        }
        if (value instanceof n_2) {
            return Arrays.equals(this.m, ((n_2) value).m);
        }
        byte[] bytes = value.r().m;
        return Arrays.equals(this.m, Arrays.copyOf(bytes, bytes.length));
    }

    /**
     * Hashes the same bytes that equals compares, so equal values hash alike.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(this.m);
    }
}
