/*
 * A string value kept as the byte array `m` and written to a MessagePacker as a raw string header
 * followed by exactly those bytes. `A()` and `r()` both return the instance itself. `h()` reports
 * STRING. Equality and hashing are both based only on the byte content, so two values built from
 * the same bytes compare equal and hash alike.
 */
package ce;

import msgpack.value.d_2;
import msgpack.value.ValueType;

import java.io.IOException;
import java.util.Arrays;

import org.msgpack.core.MessagePacker;

public final class ImmutableStringValueImpl extends a {
    @Override
    public ImmutableStringValueImpl A() {
        return this;
    }

    @Override
    public ImmutableStringValueImpl r() {
        return this;
    }

    public ImmutableStringValueImpl(String string) {
        super(string);
    }

    public ImmutableStringValueImpl(byte[] bytes) {
        super(bytes);
    }

    @Override
    public void b(MessagePacker messagePacker) throws IOException {
        byte[] bytes = this.m;
        // The header carries the byte length, not the character count, so a reader knows how many
        // payload bytes follow.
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
        d_2 value = (d_2) obj;
        // Any value whose type is not STRING is unequal, even if it holds the same bytes.
        if (((b_2) value).h() != ValueType.STRING) {
            return false;
        }
        if (value instanceof ImmutableStringValueImpl) {
            return Arrays.equals(this.m, ((ImmutableStringValueImpl) value).m);
        }
        // For a different class with STRING type, the bytes reached through its `r()` result are
        // compared element by element.
        byte[] bytes = value.r().m;
        return Arrays.equals(this.m, Arrays.copyOf(bytes, bytes.length));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.m);
    }
}
