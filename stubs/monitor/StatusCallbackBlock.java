// Stand-in for camera-pipe's callbackFlow producer block that reports a camera's availability
// for a CameraSession (a SuspendLambda of the given arity).
package monitor;

import app.camera.quirk.CameraSession;

public final class StatusCallbackBlock {
    public final CameraSession session;
    public final Object completion;
    public final int arity;

    public StatusCallbackBlock(CameraSession session, Object completion, int arity) {
        this.session = session;
        this.completion = completion;
        this.arity = arity;
    }
}
