// Stand-in for a CameraX device check: whether this device is one flagged for video-capture quirks
// (the flagged device list is not part of this tree; it starts empty).
package app.device;

import android.os.Build;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class DeviceInfo {
    public static final Set<String> flaggedModels = new HashSet<>();

    private DeviceInfo() {
    }

    public static boolean isFlagged() {
        return flaggedModels.contains(Build.MODEL.toLowerCase(Locale.ROOT));
    }
}
