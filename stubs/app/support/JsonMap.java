// Stand-in for the JSON object of ML Kit's bundled JSON reader: its members by name.
package app.support;

import java.util.Map;

public class JsonMap extends JsonValue {
    public final Map<String, JsonValue> members;

    public JsonMap(Map<String, JsonValue> members) {
        super(members);
        this.members = members;
    }

    public JsonValue get(String name) {
        return members.get(name);
    }
}
