/*
 * Builds map style layer definitions as org.json objects: fill and line layers drawn from the
 * "namibia" vector source, and a route line layer drawn from the "route" source. Every layer is
 * assembled through toJsonObject, which drops entries whose value is null, so an optional filter
 * or dash setting is simply left out of the output. toJsonArray builds nested expression arrays
 * such as the zoom interpolation. themeColors gives light and dark color pairs, and three string
 * lists classify road surfaces and amenity types.
 */
package app.navigation2;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public abstract class MapLayerBuilder {
    public static final List<String> unpavedSurfaces = CollectionsKt.listOf(new String[]{
            "unpaved", "gravel", "fine_gravel", "compacted", "dirt", "earth", "ground", "sand",
            "salt", "grass", "mud", "rock", "pebblestone"
    });
    public static final List<String> pavedSurfaces = CollectionsKt.listOf(new String[]{
            "paved", "asphalt", "concrete", "chipseal", "paving_stones", "sett"
    });
    public static final List<String> amenityTypes = CollectionsKt.listOf(new String[]{
            "fuel", "hospital", "clinic", "police"
    });

    /**
     * Items keep their order and are appended as given, so a nested JSONArray stays a single
     * element rather than being flattened.
     */
    public static JSONArray toJsonArray(Object... items) {
        JSONArray array = new JSONArray();
        for (Object item : items) {
            array.put(item);
        }
        return array;
    }

    /** Background and foreground colors for the light or dark theme. */
    public static Pair themeColors(boolean darkMode) {
        if (darkMode) {
            return new Pair("#0B1115", "#7FB6C0");
        }
        return new Pair("#FFFFFF", "#1A4C57");
    }

    /**
     * Always reads from the "namibia" source, and the fill color is the only paint property set.
     */
    public static final JSONObject fillLayer(String id, String sourceLayer, String fillColor) throws JSONException {
        return toJsonObject(
                new Pair("id", id),
                new Pair("type", "fill"),
                new Pair("source", "namibia"),
                new Pair("source-layer", sourceLayer),
                new Pair("paint", toJsonObject(new Pair("fill-color", fillColor)))
        );
    }

    /**
     * Width follows zoom linearly through three stops: width/6 at zoom 6, width at 14 and twice
     * the width at 18, so a width of 6 gives 1, 6 and 12. A null filter or dashArray is left out
     * entirely.
     */
    public static final JSONObject lineLayer(
            String id,
            Object color,
            double width,
            Object filter,
            JSONArray dashArray
    ) throws JSONException {
        // Dashed lines get butt caps and solid lines get round caps.
        String cap = dashArray != null ? "butt" : "round";
        return toJsonObject(
                new Pair("id", id),
                new Pair("type", "line"),
                new Pair("source", "namibia"),
                new Pair("source-layer", "roads"),
                new Pair("filter", filter),
                new Pair("layout", toJsonObject(
                        new Pair("line-join", "round"),
                        new Pair("line-cap", cap)
                )),
                new Pair("paint", toJsonObject(
                        new Pair("line-color", color),
                        new Pair(
                                "line-width",
                                toJsonArray(
                                        "interpolate",
                                        toJsonArray("linear"),
                                        toJsonArray("zoom"),
                                        6,
                                        width / 6,
                                        14,
                                        width,
                                        18,
                                        width * 2
                                )
                        ),
                        new Pair("line-dasharray", dashArray)
                ))
        );
    }

    /** Line layer without a dash array; bit 8 of the mask leaves the filter out as well. */
    public static JSONObject lineLayer(
            String id,
            Object color,
            double width,
            JSONArray filter,
            int defaultsMask
    ) throws JSONException {
        // The test checks the bit worth 8, so a mask of 8 or 9 drops the filter while a mask of 7
        // keeps it.
        return lineLayer(id, color, width, (defaultsMask & 8) != 0 ? null : filter, null);
    }

    /**
     * Unlike road lines, width and opacity are fixed numbers rather than zoom expressions, and no
     * filter or source layer is set.
     */
    public static final JSONObject routeLayer(
            String id,
            String color,
            double width,
            double opacity
    ) throws JSONException {
        return toJsonObject(
                new Pair("id", id),
                new Pair("type", "line"),
                new Pair("source", "route"),
                new Pair("layout", toJsonObject(
                        new Pair("line-join", "round"),
                        new Pair("line-cap", "round")
                )),
                new Pair("paint", toJsonObject(
                        new Pair("line-color", color),
                        new Pair("line-width", width),
                        new Pair("line-opacity", opacity)
                ))
        );
    }

    /** Builds an object from key/value pairs, leaving out pairs whose value is null. */
    public static JSONObject toJsonObject(Pair... pairs) throws JSONException {
        JSONObject object = new JSONObject();

        for (Pair pair : pairs) {
            // Each first element must be a String or the cast throws; a repeated key keeps the
            // last non-null value because put overwrites.
            String key = (String) pair.getFirst();
            Object value = pair.getSecond();
            if (value != null) {
                object.put(key, value);
            }
        }

        return object;
    }
}
