package msgpack.value;

/**
 * Represents an integer value.
 */
public interface IntegerValue
        extends NumberValue
{
    /**
     * True when the integer is signed.
     */
    boolean isSigned();

    /**
     * Conversion to a 64-bit long.
     */
    long toLong();
}
