package app.codec2;

import java.util.Map;

/** Reads optional float tuning values (noiseScale, noiseW, lengthScale) from a channel argument map. */
public abstract class FloatOptions {

    // The value as a float when it is a number, otherwise the default.
    public static float readFloat(Map map, String key, float defaultValue) {
        Object value = map.get(key);
        return value instanceof Number ? ((Number) value).floatValue() : defaultValue;
    }
}
