// Stand-in for camera-pipe's camera status monitor coroutine body: the suspend block launched for a
// CameraSession (a SuspendLambda of the given arity).
package monitor;

import app.camera.quirk.CameraSession;

public final class MonitorBlock {
    public final CameraSession session;
    public final Object completion;
    public final int arity;

    public MonitorBlock(CameraSession session, Object completion, int arity) {
        this.session = session;
        this.completion = completion;
        this.arity = arity;
    }
}
