// Stand-in for kotlinx.coroutines Job.Key: the context key under which a scope keeps its Job.
package coroutines;

import kotlin.coroutines.CoroutineContext;

public final class JobKey implements CoroutineContext.Key<CoroutineContext.Element> {
    public static final JobKey INSTANCE = new JobKey();

    private JobKey() {
    }
}
