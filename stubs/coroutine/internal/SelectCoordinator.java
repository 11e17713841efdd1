// Stand-in for kotlinx.coroutines SelectImplementation: holds the select's cancellation token and resumes its continuation.
package coroutine.internal;

public class SelectCoordinator {
    /** Passed to a cancelled segment slot as the cause. */
    public Object token;

    /** The suspended select call re-entered with the continuation: yields the result the continuation received. */
    public Object resume(SuspendContinuation continuation) {
        return continuation.result;
    }
}
