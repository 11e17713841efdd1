// Stand-in for msgpack-core BinaryValue: the Binary kind of msgpack value.
package msgpack.value2;

import msgpack.value.Value;

public interface BinaryValue extends Value {
}
