// Stand-in for ML Kit's remote config values: string values by key, null when unset.
package plugin.messaging;

import java.util.HashMap;
import java.util.Map;

public class ConfigValues {
    public final Map<String, String> values = new HashMap<>();

    public String get(String key) {
        return values.get(key);
    }
}
