// Stand-in for CameraX's session config merge: the base config followed by the given ones.
package merge;

import java.util.ArrayList;
import java.util.List;

public final class ConfigMerger {
    private ConfigMerger() {
    }

    public static List<Object> merge(Object config, List configs) {
        List<Object> merged = new ArrayList<>();
        merged.add(config);
        merged.addAll(configs);
        return merged;
    }
}
