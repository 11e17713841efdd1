// Stand-in for CameraX Camera2CameraControl (camera-pipe): the requested options (optionsState.bundle, under
// optionsLock), the pending requests (under requestLock) and the session they apply to.
package cameracontrol;

import config.MutableOptionSet;
import control.CaptureSession;
import coroutines.BackgroundJob;
import coroutines.CompletableResult;
import kotlin.Unit;

public class CaptureControl {
    public static final class OptionsState {
        public final MutableOptionSet bundle = MutableOptionSet.create();
    }

    public final Object optionsLock = new Object();
    public final OptionsState optionsState = new OptionsState();
    public final Object requestLock = new Object();
    public CompletableResult pendingRequest;
    public CompletableResult queuedRequest;
    public CaptureSession session;

    // With no camera behind it, binding the session and applying the options is done at once.
    public BackgroundJob updateSession(CaptureSession session, boolean applyOptions) {
        this.session = session;
        CompletableResult update = new CompletableResult();
        update.complete(Unit.INSTANCE);
        return update;
    }
}
