// Stand-in for kotlinx.coroutines JobSupport: a job that can be cancelled with an optional cause.
package jobs;

import java.util.concurrent.CancellationException;

public class JobBase {
    public volatile boolean cancelled;
    public volatile CancellationException cause;

    public void cancelJob(CancellationException cause) {
        this.cause = cause;
        cancelled = true;
    }
}
