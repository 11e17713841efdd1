// Stand-in for CameraX TargetUtils: getHumanReadableName(targets) names the use cases in a target bit set.
package plugin.messaging;

import java.util.ArrayList;
import java.util.List;

public final class TargetUtils {
    private TargetUtils() {
    }

    public static String getHumanReadableName(int targets) {
        List<String> names = new ArrayList<>();
        if ((targets & 1) != 0) {
            names.add("PREVIEW");
        }
        if ((targets & 2) != 0) {
            names.add("VIDEO_CAPTURE");
        }
        if ((targets & 4) != 0) {
            names.add("IMAGE_CAPTURE");
        }
        return String.join("|", names);
    }
}
