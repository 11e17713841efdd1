// Stand-in for androidx.activity.FullyDrawnReporter: runs its report once on the executor when reported.
package activity.compat;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class Dispatcher {
    public final Executor executor;
    public final Function0<?> reportFullyDrawn;
    public final Object lock = new Object();
    public boolean reported;

    public Dispatcher(Executor executor, Function0<?> reportFullyDrawn) {
        this.executor = executor;
        this.reportFullyDrawn = reportFullyDrawn;
    }
}
