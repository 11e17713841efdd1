// Stand-in for ML Kit's translate settings: its remote config.
package translate;

import plugin.messaging.ConfigValues;

public class TranslateSettings {
    public final ConfigValues config = new ConfigValues();
}
