// Stand-in for a kotlinx.coroutines completion handler: tells the observer when the job ends.
package handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompletionHandler implements Function1<Throwable, Unit> {
    public final Object observer;
    public final Object owner;
    public Throwable cause;
    public boolean completed;

    public CompletionHandler(Object observer, Object owner) {
        this.observer = observer;
        this.owner = owner;
    }

    @Override
    public Unit invoke(Throwable cause) {
        this.cause = cause;
        this.completed = true;
        return Unit.INSTANCE;
    }
}
