// Stand-in for CameraX OptionsBundle: an option set in insertion order; copyOf takes a snapshot of another set.
package config;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps one value and rank per key, where CameraX's OptionsBundle keeps a value per priority for
 * each option, ordered by option id.
 */
public class OptionSet implements ConfigSource {
    protected final Map<OptionKey, Object> values = new LinkedHashMap<>();
    protected final Map<OptionKey, OptionRank> ranks = new LinkedHashMap<>();

    public static OptionSet copyOf(ConfigSource source) {
        OptionSet copy = new OptionSet();
        for (Object key : source.listOptions()) {
            OptionKey option = (OptionKey) key;
            copy.values.put(option, source.retrieveOption(option));
            copy.ranks.put(option, source.getPriority(option));
        }
        return copy;
    }

    @Override
    public Set listOptions() {
        return Collections.unmodifiableSet(values.keySet());
    }

    @Override
    public Object retrieveOption(OptionKey key) {
        if (!values.containsKey(key)) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        return values.get(key);
    }

    @Override
    public Object retrieveOption(OptionKey key, Object defaultValue) {
        return values.containsKey(key) ? values.get(key) : defaultValue;
    }

    @Override
    public OptionRank getPriority(OptionKey key) {
        if (!ranks.containsKey(key)) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        return ranks.get(key);
    }
}
