package app.codec2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** Reads lists out of the engine's route JSON. */
public final class JsonListParser {
    private JsonListParser() {
    }

    /** The string entries of the array, in order; a missing array gives an empty list. */
    public static List<String> parseStringArray(JSONArray array) {
        List<String> result = new ArrayList<>();
        if (array == null) {
            return result;
        }
        for (int i = 0; i < array.length(); i++) {
            Object value = array.opt(i);
            if (value instanceof String && !((String) value).isEmpty()) {
                result.add((String) value);
            }
        }
        return result;
    }

    /** The maneuver's sign object (exit number, branch and toward texts), kept as given. */
    public static Object parseSign(JSONObject sign) {
        return sign;
    }
}
