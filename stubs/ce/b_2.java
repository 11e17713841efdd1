// Stand-in for msgpack-core AbstractImmutableValue: the Value API worked out from h() (type) and b(packer) (write).
package ce;

import java.io.IOException;

import msgpack.value.IntegerValue;
import msgpack.value.ValueType;
import msgpack.value.d_2;
import msgpack.value2.ArrayValue;
import msgpack.value2.BinaryValue;
import msgpack.value2.ExtensionValue;
import msgpack.value2.FloatValue;
import msgpack.value2.MapValue;
import msgpack.value2.RawStringValue;
import msgpack.value2.StringValue;

import org.msgpack.core.MessagePacker;

public abstract class b_2 implements d_2 {
    public abstract ValueType h();

    public abstract void b(MessagePacker packer) throws IOException;

    @Override
    public ValueType getValueType() {
        return h();
    }

    @Override
    public void writeTo(MessagePacker packer) throws IOException {
        b(packer);
    }

    private <T> T as(Class<T> type) {
        if (type.isInstance(this)) {
            return type.cast(this);
        }
        throw new ClassCastException(h() + " value is not a " + type.getSimpleName());
    }

    @Override
    public ArrayValue asArrayValue() { return as(ArrayValue.class); }

    @Override
    public MapValue asMapValue() { return as(MapValue.class); }

    @Override
    public StringValue asStringValue() { return as(StringValue.class); }

    @Override
    public BinaryValue asBinaryValue() { return as(BinaryValue.class); }

    @Override
    public IntegerValue asIntegerValue() { return as(IntegerValue.class); }

    @Override
    public FloatValue asFloatValue() { return as(FloatValue.class); }

    @Override
    public ExtensionValue asExtensionValue() { return as(ExtensionValue.class); }

    @Override
    public RawStringValue asTimestampValue() { return as(RawStringValue.class); }

    @Override
    public a r() { return as(a.class); }
}
