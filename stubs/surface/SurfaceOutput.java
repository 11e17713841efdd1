// Stand-in for CameraX SurfaceOutput: an output surface handed to a processor; closed when its consumer is done.
package surface;

public class SurfaceOutput {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
