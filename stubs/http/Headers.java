// Stand-in for OkHttp Headers: values by name, case-insensitive.
package http;

import java.util.Map;
import java.util.TreeMap;

public class Headers {
    public final Map<String, String> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public String get(String name) {
        return values.get(name);
    }
}
