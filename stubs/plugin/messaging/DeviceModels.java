// Stand-in for CameraX's device-group checks for ImageCaptureFailedWhenVideoCaptureIsBoundQuirk:
// each group is a set of lower-case device models (the lists are not part of this tree; they start empty).
package plugin.messaging;

import android.os.Build;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class DeviceModels {
    public static final Set<String> groupA = new HashSet<>();
    public static final Set<String> groupB = new HashSet<>();
    public static final Set<String> groupC = new HashSet<>();
    public static final Set<String> groupD = new HashSet<>();
    public static final Set<String> groupE = new HashSet<>();
    public static final Set<String> groupF = new HashSet<>();
    public static final Set<String> groupG = new HashSet<>();

    private DeviceModels() {
    }

    private static boolean model(Set<String> group) {
        // Every isGroup check gives false here until models are added to its set, whereas CameraX
        // matches real devices.
        return group.contains(Build.MODEL.toLowerCase(Locale.ROOT));
    }

    public static boolean isGroupA() {
        return model(groupA);
    }

    public static boolean isGroupB() {
        return model(groupB);
    }

    public static boolean isGroupC() {
        return model(groupC);
    }

    public static boolean isGroupD() {
        return model(groupD);
    }

    public static boolean isGroupE() {
        return model(groupE);
    }

    public static boolean isGroupF() {
        return model(groupF);
    }

    public static boolean isGroupG() {
        return model(groupG);
    }
}
