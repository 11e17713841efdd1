package msgpack.value;

import java.math.BigInteger;

/**
 * Represents a numeric value.
 */
public interface NumberValue
        extends Value
{
    /**
     * BigInteger holds any integer magnitude, unlike the long from toLongValue.
     */
    BigInteger toBigInteger();

    long toLongValue();
}
