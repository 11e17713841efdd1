// Stand-in for CameraX ReadableConfig: a config that reads through to the option set it holds.
package config;

import java.util.Set;

public interface ConfigReader extends ConfigSource {
    ConfigSource getOptions();

    @Override
    default Set listOptions() {
        return getOptions().listOptions();
    }

    @Override
    default Object retrieveOption(OptionKey key) {
        return getOptions().retrieveOption(key);
    }

    @Override
    default Object retrieveOption(OptionKey key, Object defaultValue) {
        return getOptions().retrieveOption(key, defaultValue);
    }

    @Override
    default OptionRank getPriority(OptionKey key) {
        return getOptions().getPriority(key);
    }
}
