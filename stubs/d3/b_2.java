// Stand-in for AndroidX DataStore MutablePreferences (obfuscated d3.b_2): the key/value pairs of one store;
// a() is the read-only map view (asMap).
package d3;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class b_2 {
    public final Map<d_2, Object> values = new LinkedHashMap<>();

    public Map<d_2, Object> a() {
        return Collections.unmodifiableMap(values);
    }

    public b_2 copy() {
        b_2 copy = new b_2();
        copy.values.putAll(values);
        return copy;
    }
}
