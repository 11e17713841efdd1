// Stand-in for msgpack-core ImmutableValue: a Value that can hand out its raw (byte) form.
package msgpack.value;

public interface d_2 extends Value {
    /** This value as a raw value; its bytes are in field m. */
    ce.a r();
}
