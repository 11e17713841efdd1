package msgpack.value;

/**
 * Type of MessagePack Value.
 */
public enum ValueType
{
    NIL(false),
    BOOLEAN(false),
    INTEGER(false),
    FLOAT(false),
    STRING(true),
    BINARY(true),
    ARRAY(false),
    MAP(false),
    EXTENSION(false);

    /**
     * true for BINARY and STRING.
     */
    public final boolean isRaw;

    /**
     * isRaw is fixed per constant. Only STRING and BINARY pass true.
     */
    ValueType(boolean isRaw)
    {
        this.isRaw = isRaw;
    }
}
