// Stand-in for a CameraX merged Runnable: kind 7 marks an output edge of a node as invalidated, to be linked again.
package listeners;

import java.util.Map;

import processing.SurfaceEdge;

public final class EdgeCallback implements Runnable {
    public final Object node;
    public final SurfaceEdge inputEdge;
    public final Map.Entry entry;
    public final int kind;
    public int invalidations;

    public EdgeCallback(Object node, SurfaceEdge inputEdge, Map.Entry entry, int kind) {
        this.node = node;
        this.inputEdge = inputEdge;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public void run() {
        invalidations++;
    }
}
