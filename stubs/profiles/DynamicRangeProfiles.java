// Stand-in for CameraX video's encoder profiles grouped by dynamic range (built lazily).
package profiles;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DynamicRangeProfiles {
    private DynamicRangeProfiles() {
    }

    public static final Map<Object, ProfileTable> tables = new LinkedHashMap<>();

    public static final Lazy byDynamicRange = LazyKt.lazy(() -> tables);
}
