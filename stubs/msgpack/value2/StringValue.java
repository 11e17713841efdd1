// Stand-in for msgpack-core StringValue: the String kind of msgpack value.
package msgpack.value2;

import msgpack.value.Value;

public interface StringValue extends Value {
}
