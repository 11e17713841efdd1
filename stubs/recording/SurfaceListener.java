// Stand-in for a CameraX surface listener registered with a SurfaceProvider.
package recording;

public interface SurfaceListener {
}
