// Stand-in for ML Kit's bundled JSON reader: parse() reads one JSON value (through org.json).
package app.codec2;

import app.support.JsonSyntaxError;
import app.support.JsonValue;

import org.json.JSONException;
import org.json.JSONTokener;

public final class MetadataParser {
    private MetadataParser() {
    }

    public static JsonValue parse(String text) {
        try {
            return JsonValue.of(new JSONTokener(text).nextValue());
        } catch (JSONException e) {
            throw new JsonSyntaxError(e.getMessage(), e);
        }
    }
}
