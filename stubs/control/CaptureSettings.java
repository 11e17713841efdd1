// Stand-in for CameraX's session config: the option set (options) the session was configured with.
package control;

import config.ConfigSource;

public class CaptureSettings {
    public final ConfigSource options;

    public CaptureSettings(ConfigSource options) {
        this.options = options;
    }
}
