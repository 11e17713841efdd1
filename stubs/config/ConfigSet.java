// Stand-in for a CameraX set of output configurations.
package config;

import java.util.ArrayList;
import java.util.List;

public class ConfigSet {
    public final List<Object> items = new ArrayList<>();
}
