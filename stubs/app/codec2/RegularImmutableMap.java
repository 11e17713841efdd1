// Stand-in for Guava's RegularImmutableMap: keys and values alternate in one array; size counts the entries.
package app.codec2;

public class RegularImmutableMap {
    public final Object[] alternatingKeysAndValues;
    public final int size;

    public RegularImmutableMap(Object[] alternatingKeysAndValues, int size) {
        this.alternatingKeysAndValues = alternatingKeysAndValues;
        this.size = size;
    }

    public Object get(Object key) {
        if (key == null) {
            return null;
        }
        for (int i = 0; i < size; i++) {
            if (key.equals(alternatingKeysAndValues[2 * i])) {
                return alternatingKeysAndValues[2 * i + 1];
            }
        }
        return null;
    }
}
