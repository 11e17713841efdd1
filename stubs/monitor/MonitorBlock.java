// Stand-in for camera-pipe's camera status monitor coroutine body: the suspend block launched for a
// CameraStatusMonitor (a SuspendLambda of the given arity).
package monitor;

import app.camera.quirk.CameraStatusMonitor;

public final class MonitorBlock {
    public final CameraStatusMonitor monitor;
    public final Object completion;
    public final int arity;

    public MonitorBlock(CameraStatusMonitor monitor, Object completion, int arity) {
        this.monitor = monitor;
        this.completion = completion;
        this.arity = arity;
    }
}
