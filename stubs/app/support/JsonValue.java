// Stand-in for the JSON element of ML Kit's bundled JSON reader: one parsed value.
package app.support;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class JsonValue {
    public final Object raw;

    public JsonValue(Object raw) {
        this.raw = raw;
    }

    /** Wraps a value parsed by org.json; objects become JsonMap with wrapped members. */
    public static JsonValue of(Object parsed) {
        if (parsed instanceof JSONObject) {
            JSONObject object = (JSONObject) parsed;
            Map<String, JsonValue> members = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                members.put(key, of(object.opt(key)));
            }
            return new JsonMap(members);
        }
        return new JsonValue(parsed);
    }

    public JsonMap asMap() {
        if (this instanceof JsonMap) {
            return (JsonMap) this;
        }
        throw new IllegalStateException("Not a JSON object: " + raw);
    }

    public String asString() {
        if (raw instanceof String) {
            return (String) raw;
        }
        throw new IllegalStateException("Not a JSON string: " + raw);
    }
}
