// Stand-in for msgpack-core MapValue: the Map kind of msgpack value.
package msgpack.value2;

import msgpack.value.Value;

public interface MapValue extends Value {
}
