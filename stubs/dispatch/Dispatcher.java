// Stand-in for an R8-merged Runnable (dispatch.Dispatcher): kind 20 queues a snapshot request on the surface
// processor.
package dispatch;

import surfaces.FrameProcessor;
import surfaces.SnapshotRequest;

public final class Dispatcher implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;

    public Dispatcher(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 20:
                ((FrameProcessor) owner).pendingSnapshots.add((SnapshotRequest) value);
                break;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
