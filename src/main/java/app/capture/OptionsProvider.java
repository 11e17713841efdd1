/*
 * Read-only ConfigReader around a ConfigSource; the constructor rejects a null source with
 * NullPointerException.
 */
package app.capture;

import config.ConfigReader;
import config.ConfigSource;

import java.util.Objects;

public class OptionsProvider implements ConfigReader {
    public final ConfigSource options;

    public OptionsProvider(final ConfigSource options) {
        this.options = Objects.requireNonNull(options);
    }

    @Override
    public final ConfigSource getOptions() {
        return options;
    }
}
