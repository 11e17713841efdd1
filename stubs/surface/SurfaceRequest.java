// Stand-in for CameraX SurfaceRequest: a request for a surface to draw into.
package surface;

public class SurfaceRequest {
}
