// Stand-in for OkHttp TaskQueue: c schedules a task after a delay in nanoseconds.
package mc;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class c_2 {
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public void c(b_2 task, long delayNanos) {
        executor.schedule(task.block, delayNanos, TimeUnit.NANOSECONDS);
    }
}
