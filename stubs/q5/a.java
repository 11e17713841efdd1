// Stand-in for datatransport's DefaultScheduler: holds its executor, backend registry, work scheduler and stores.
package q5;

import java.util.concurrent.Executor;

public class a {
    public final Executor executor;
    public final m5.d_2 backendRegistry;
    public final Object workScheduler;
    public final s5.f_2 eventStore;
    public final s5.f_2 guard;

    public a(Executor executor, m5.d_2 backendRegistry, Object workScheduler, s5.f_2 eventStore, s5.f_2 guard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }
}
