// Stand-in for a CameraX merged Runnable: kind 5 invalidates every output edge of a node's output map.
package maps;

import java.util.Map;

public final class MapAction implements Runnable {
    public final int kind;
    public final Object target;

    public MapAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        for (Object edge : ((Map<?, ?>) target).values()) {
            if (edge instanceof processing.SurfaceEdge) {
                for (Object listener : ((processing.SurfaceEdge) edge).invalidationListeners) {
                    ((Runnable) listener).run();
                }
            }
        }
    }
}
