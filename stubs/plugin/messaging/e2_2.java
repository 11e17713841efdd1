// Stand-in for camera-pipe's 3A mode helpers over CameraMetadata (obfuscated e2_2): b and c are the available AF and
// AWB modes, d the AE mode to use for a wanted one (itself if listed, else ON (1) if listed, else OFF (0)).
package plugin.messaging;

import java.util.List;

import b0.t_2;

public final class e2_2 {
    private e2_2() {
    }

    public static List<Integer> b(t_2 metadata) {
        return metadata.afModes;
    }

    public static List<Integer> c(t_2 metadata) {
        return metadata.awbModes;
    }

    public static Integer d(t_2 metadata, int aeMode) {
        if (metadata.aeModes.contains(aeMode)) {
            return aeMode;
        }
        return metadata.aeModes.contains(1) ? 1 : 0;
    }
}
