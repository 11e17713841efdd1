// Stand-in for CameraX CameraInternal: the camera a processing output is transformed for.
package o0;

public interface d0_2 {
}
