// Stand-in for a CameraX feature-state helper: c tells whether a camera's metadata reports the feature as supported.
package b0;

public final class s_2 {
    private s_2() {
    }

    public static boolean c(t_2 metadata) {
        return metadata != null && metadata.supported;
    }
}
