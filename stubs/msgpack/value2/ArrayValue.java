// Stand-in for msgpack-core ArrayValue: the Array kind of msgpack value.
package msgpack.value2;

import msgpack.value.Value;

public interface ArrayValue extends Value {
}
