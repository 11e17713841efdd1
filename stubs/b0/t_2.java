// Stand-in for camera-pipe CameraMetadata as a repository reports it per camera: here whether the camera supports
// the feature the dual-camera node asks about, and the 3A modes it lists.
package b0;

public class t_2 {
    public final boolean supported;
    /** The AE, AF and AWB modes the camera lists as available (CONTROL_AE/AF/AWB_AVAILABLE_MODES). */
    public final java.util.List<Integer> aeModes = new java.util.ArrayList<>();
    public final java.util.List<Integer> afModes = new java.util.ArrayList<>();
    public final java.util.List<Integer> awbModes = new java.util.ArrayList<>();

    public t_2(boolean supported) {
        this.supported = supported;
    }
}
