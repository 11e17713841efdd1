// Stand-in for kotlinx.coroutines CancellableContinuation.resumeUndispatched: resumes the waiting
// continuation with Unit on the caller's thread.
package jobs;

import app.async.HandlerDispatcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PendingResume {
    public final Continuation continuation;

    public PendingResume(Continuation continuation) {
        this.continuation = continuation;
    }

    public void resumeOn(HandlerDispatcher dispatcher) {
        continuation.resumeWith(Unit.INSTANCE);
    }
}
