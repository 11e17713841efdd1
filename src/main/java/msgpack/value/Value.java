/*
 * Common interface for a MessagePack value. It reports the value's ValueType, defines equality,
 * converts to typed views such as array, map, string, integer and extension, writes the value
 * through a MessagePacker, and renders it as JSON text.
 */
package msgpack.value;

import msgpack.value2.ArrayValue;
import msgpack.value2.BinaryValue;
import msgpack.value2.ExtensionValue;
import msgpack.value2.FloatValue;
import msgpack.value2.MapValue;
import msgpack.value2.RawStringValue;
import msgpack.value2.StringValue;

import java.io.IOException;

import org.msgpack.core.MessagePacker;

/**
 * Value representation for MessagePack.
 */
public interface Value
{
    ValueType getValueType();
    @Override
    boolean equals(Object o);
    ArrayValue asArrayValue();
    MapValue asMapValue();
    StringValue asStringValue();
    BinaryValue asBinaryValue();
    IntegerValue asIntegerValue();
    FloatValue asFloatValue();
    ExtensionValue asExtensionValue();
    void writeTo(MessagePacker pk) throws IOException;
    String toJson();

    RawStringValue asTimestampValue();
}
