// Stand-in for msgpack-core ExtensionValue: the Extension kind of msgpack value.
package msgpack.value2;

import msgpack.value.Value;

public interface ExtensionValue extends Value {
}
