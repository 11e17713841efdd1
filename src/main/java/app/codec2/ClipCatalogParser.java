/*
 * Turns a JSON document into a ClipCatalog of named ranges that must fit inside totalLength. The
 * "pieces" object maps whitespace-normalized names to lists of ranges, "extras" maps names to
 * single ranges, "groups" lists names, and "gapMs" gives a clamped gap. Every range goes through
 * parsePiece, which drops any entry that is malformed or does not fit within totalLength. parse
 * returns null for oversized text, for any thrown exception, for a schemaVersion other than 1, or
 * when neither pieces nor extras keep an entry.
 */
package app.codec2;

import app.navigation.ClipCatalog;
import app.navigation.NavigationClipRange;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public abstract class ClipCatalogParser {
    public static ClipCatalog parse(long totalLength, String json) {
        try {
            // Text longer than 8,000,000 characters is not parsed at all and yields null.
            if (json.length() <= 8000000) {
                JSONObject root = new JSONObject(json);
                HashMap pieces = new HashMap();
                JSONObject piecesObject = root.optJSONObject("pieces");
                if (piecesObject != null) {
                    Iterator<String> keys = piecesObject.keys();
                    keys.getClass();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        JSONArray entries = piecesObject.optJSONArray(key);
                        if (entries == null) {
                            continue;
                        }
                        IntRange range = RangesKt.until(0, entries.length());
                        ArrayList ranges = new ArrayList();
                        IntIterator it = range.iterator();
                        while (it.hasNext()) {
                            // Bad entries are skipped one at a time, so one invalid range does not
                            // drop the whole name.
                            NavigationClipRange piece = parsePiece(totalLength, entries.opt(it.nextInt()));
                            if (piece != null) {
                                ranges.add(piece);
                            }
                        }
                        key.getClass();
                        // Normalize the key: split on whitespace (incl. no-break space) and rejoin with single spaces
                        char[] separators = {' ', '\n', '\t', 160};
                        ArrayList words = new ArrayList();
                        // The split happens at each single separator character, so runs of
                        // whitespace leave empty strings that the next check filters out; for
                        // example " a\t\tb " becomes "a b".
                        for (Object word : StringsKt.split(key, separators, false, 0)) {
                            if (((String) word).length() > 0) {
                                words.add(word);
                            }
                        }
                        String normalizedKey = CollectionsKt.joinToString(words, " ", "", "", -1, "...", null);
                        // Names that normalize to nothing, or that keep no valid range, are
                        // dropped; a later name that normalizes to the same text replaces the
                        // earlier list.
                        if (normalizedKey.length() > 0 && !ranges.isEmpty()) {
                            pieces.put(normalizedKey, ranges);
                        }
                    }
                }
                HashMap extras = new HashMap();
                JSONObject extrasObject = root.optJSONObject("extras");
                if (extrasObject != null) {
                    Iterator<String> extraKeys = extrasObject.keys();
                    extraKeys.getClass();
                    while (extraKeys.hasNext()) {
                        String extraKey = extraKeys.next();
                        extraKey.getClass();
                        // Extra names are stored without normalizing and must be 1 to 128
                        // characters long.
                        if (extraKey.length() != 0 && extraKey.length() <= 128) {
                            NavigationClipRange extra = parsePiece(totalLength, extrasObject.opt(extraKey));
                            if (extra != null) {
                                extras.put(extraKey, extra);
                            }
                        }
                    }
                }
                JSONArray groupsArray = root.optJSONArray("groups");
                List groups = CollectionsKt.emptyList();
                if (groupsArray != null) {
                    IntRange groupRange = RangesKt.until(0, groupsArray.length());
                    ArrayList names = new ArrayList();
                    IntIterator groupIt = groupRange.iterator();
                    while (groupIt.hasNext()) {
                        Object entry = groupsArray.opt(groupIt.nextInt());
                        // Non-string and empty entries are skipped; duplicates and order are kept.
                        String name = entry instanceof String ? (String) entry : null;
                        if (name != null && name.length() <= 0) {
                            name = null;
                        }
                        if (name != null) {
                            names.add(name);
                        }
                    }
                    groups = names;
                }
                double gapMs = root.optDouble("gapMs", 0.0d);
                // optInt gives 0 for a missing schemaVersion, so a document without it is
                // rejected.
                if (root.optInt("schemaVersion") == 1 && (!pieces.isEmpty() || !extras.isEmpty())) {
                    // NaN and infinities fail the abs check and give 0; other values truncate
                    // toward zero and clamp to 0..500, so 12.7 gives 12, 750 gives 500 and -3
                    // gives 0.
                    return new ClipCatalog(pieces, extras, groups, Math.abs(gapMs) <= Double.MAX_VALUE ? RangesKt.coerceIn((long) gapMs, 0L, 500L) : 0L);
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public static final NavigationClipRange parsePiece(long totalLength, Object value) {
        JSONArray array = value instanceof JSONArray ? (JSONArray) value : null;
        if (array == null || array.length() < 2) {
            return null;
        }
        Object first = array.opt(0);
        Number start = first instanceof Number ? (Number) first : null;
        if (start == null) {
            return null;
        }
        // Fractional numbers truncate, so 2.9 becomes 2.
        long startValue = start.longValue();
        Object second = array.opt(1);
        Number length = second instanceof Number ? (Number) second : null;
        if (length == null) {
            return null;
        }
        long lengthValue = length.longValue();
        // The range must end within totalLength: with totalLength 100, [90, 10] passes and [91,
        // 10] fails; the length must be 1 to 16,000,000.
        if (startValue < 0 || lengthValue <= 0 || lengthValue > 16000000 || startValue > totalLength - lengthValue) {
            return null;
        }
        // The label is optional; a missing or non-string third element gives a null label.
        Object label = array.opt(2);
        String text;
        if (label instanceof String) {
            text = (String) label;
        } else {
            text = null;
        }
        return new NavigationClipRange(startValue, lengthValue, text);
    }
}
