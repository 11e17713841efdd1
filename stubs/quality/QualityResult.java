// Stand-in for CameraX video capabilities: the supported dynamic ranges and a size per quality.
package quality;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class QualityResult {
    public final Set dynamicRanges;
    public final Map sizeByQuality;

    public QualityResult() {
        this(Collections.emptySet(), Collections.emptyMap());
    }

    public QualityResult(Set dynamicRanges, Map sizeByQuality) {
        this.dynamicRanges = dynamicRanges;
        this.sizeByQuality = sizeByQuality;
    }
}
