// Stand-in for a CameraX config: a map of options.
package app.camera.config;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Config {
    public final Map<Object, Object> options = new LinkedHashMap<>();
}
