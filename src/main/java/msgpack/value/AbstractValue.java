package msgpack.value;

/**
 * Abstract base implementation of Value.
 */
public abstract class AbstractValue
        implements Value
{
}
