// Stand-in for camera-pipe's callbackFlow producer block that reports a camera's availability
// for a CameraStatusMonitor (a SuspendLambda of the given arity).
package monitor;

import app.camera.quirk.CameraStatusMonitor;

public final class StatusCallbackBlock {
    public final CameraStatusMonitor monitor;
    public final Object completion;
    public final int arity;

    public StatusCallbackBlock(CameraStatusMonitor monitor, Object completion, int arity) {
        this.monitor = monitor;
        this.completion = completion;
        this.arity = arity;
    }
}
