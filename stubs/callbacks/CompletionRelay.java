// Stand-in for an R8-merged Runnable (callbacks.CompletionRelay): kind 3 passes a finished job's outcome on
// to a completer (CameraX propagateToCompleter).
package callbacks;

import coroutines.BackgroundJob;
import futures.RequestBody;

public final class CompletionRelay implements Runnable {
    public final int kind;
    public final Object target;
    public final Object source;

    public CompletionRelay(int kind, Object target, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                RequestBody completer = (RequestBody) target;
                BackgroundJob job = (BackgroundJob) source;
                if (job.getFailure() != null) {
                    completer.setException(job.getFailure());
                } else {
                    completer.set(job.getValue());
                }
                break;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
