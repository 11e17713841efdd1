// Stand-in for a CameraX processing output (a SurfaceOutput) reported when its surface closes.
package i0;

public class v1_2 {
}
