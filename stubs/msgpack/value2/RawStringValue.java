// Stand-in for msgpack-core RawStringValue: the RawString kind of msgpack value.
package msgpack.value2;

import msgpack.value.Value;

public interface RawStringValue extends Value {
}
