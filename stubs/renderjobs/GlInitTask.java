// Stand-in for CameraX's GL initialisation work: initialises the node for the range and settles the completer
// (with the failure if initialisation throws).
package renderjobs;

import camera.ColorRange;
import futures.RequestBody;
import rendering.GlExecutorNode;

public final class GlInitTask implements Runnable {
    public final GlExecutorNode node;
    public final ColorRange range;
    public final RequestBody completer;

    public GlInitTask(GlExecutorNode node, ColorRange range, RequestBody completer) {
        this.node = node;
        this.range = range;
        this.completer = completer;
    }

    @Override
    public void run() {
        try {
            node.init(range);
            completer.set(null);
        } catch (RuntimeException e) {
            completer.setException(e);
        }
    }
}
