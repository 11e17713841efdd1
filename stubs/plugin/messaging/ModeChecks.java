// Stand-in for CameraX's device check for AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk
// (the device list is not part of this tree; it starts empty).
package plugin.messaging;

import android.os.Build;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class ModeChecks {
    public static final Set<String> models = new HashSet<>();

    private ModeChecks() {
    }

    public static boolean isSupported() {
        return models.contains(Build.MODEL.toLowerCase(Locale.ROOT));
    }
}
