// Stand-in for CameraX SurfaceRequest: a request for a surface to draw into.
package surface;

public class SurfaceRequest {
    public final android.util.Size resolution;
    public final Object camera;
    public boolean refused;

    public SurfaceRequest() {
        this(null, null);
    }

    public SurfaceRequest(android.util.Size resolution, Object camera) {
        this.resolution = resolution;
        this.camera = camera;
    }

    /** Refuses the request; true the first time. */
    public boolean willNotProvideSurface() {
        boolean first = !refused;
        refused = true;
        return first;
    }
}
