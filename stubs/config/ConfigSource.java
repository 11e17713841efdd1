// Stand-in for CameraX Config: a read-only set of options, each with a value and a rank.
package config;

import java.util.Set;

public interface ConfigSource {
    Set listOptions();

    Object retrieveOption(OptionKey key);

    Object retrieveOption(OptionKey key, Object defaultValue);

    OptionRank getPriority(OptionKey key);
}
