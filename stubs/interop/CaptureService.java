// Stand-in for the CameraX surface processor service the snapshot step asks: node is its processing node.
package interop;

public class CaptureService {
    public final Object node;

    public CaptureService(Object node) {
        this.node = node;
    }
}
