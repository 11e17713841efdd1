// Stand-in for kotlinx.coroutines CompletableDeferred: a job completed by its owner with a value or a failure.
package coroutines;

public class CompletableResult extends BackgroundJob {
    public boolean complete(Object value) {
        return finish(value, null);
    }

    public boolean fail(Throwable failure) {
        return finish(null, failure);
    }
}
