// Stand-in for camera-pipe's Controller3A: with no camera graph to wait on, its suspending call d completes
// at once with Unit.
package app.capture2;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public class CaptureController {
    public Object d(ContinuationImpl continuation) {
        return Unit.INSTANCE;
    }
}
