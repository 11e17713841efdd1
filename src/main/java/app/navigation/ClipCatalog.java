package app.navigation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The lookup of a clip voice, built by ClipCatalogParser: recorded phrases ("pieces", keys with
 * single spaces, each with one or more variants), single named clips ("extras"), the variant
 * groups used in rotation, and the pause in ms between consecutive clips.
 */
public final class ClipCatalog {

    public final HashMap variants;

    public final HashMap clips;

    public final List rotation;

    public final long gapMs;

    public ClipCatalog(HashMap pieces, HashMap extras, List groups, long gapMs) {
        this.variants = pieces;
        this.clips = extras;
        this.rotation = groups;
        this.gapMs = gapMs;
    }

    /**
     * Splits the text into recorded phrases, longest phrase first at each position, after the same
     * whitespace normalization the parser applies to keys. Returns null when some part of the text
     * has no recording.
     */
    public final ArrayList<String> keysFor(String text) {
        ArrayList<String> words = new ArrayList<>();
        for (String word : text.split("[ \n\t\u00a0]+")) {
            if (word.length() > 0) {
                words.add(word);
            }
        }
        if (words.isEmpty()) {
            return null;
        }
        ArrayList<String> keys = new ArrayList<>();
        int start = 0;
        while (start < words.size()) {
            String found = null;
            int end = words.size();
            for (; end > start; end--) {
                String key = String.join(" ", words.subList(start, end));
                if (variants.containsKey(key)) {
                    found = key;
                    break;
                }
            }
            if (found == null) {
                return null;
            }
            keys.add(found);
            start = end;
        }
        return keys;
    }

    // The first variant recorded for the given rotation group, or null.
    public static NavigationClipRange findVariant(String group, List variants) {
        for (Object variant : variants) {
            if (group.equals(((NavigationClipRange) variant).group)) {
                return (NavigationClipRange) variant;
            }
        }
        return null;
    }
}
