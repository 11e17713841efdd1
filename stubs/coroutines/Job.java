// Stand-in for kotlinx.coroutines Job: invokeOnCompletion registers a handler told when the job ends.
package coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface Job {
    Object invokeOnCompletion(Function1<? super Throwable, Unit> handler);
}
