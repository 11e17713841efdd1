// Stand-in for msgpack-core FloatValue: the Float kind of msgpack value.
package msgpack.value2;

import msgpack.value.Value;

public interface FloatValue extends Value {
}
