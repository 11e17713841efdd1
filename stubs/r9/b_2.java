// Stand-in for Ably's HttpScheduler: m is the executor requests run on.
package r9;

import java.util.concurrent.Executor;

public class b_2 {
    public final Executor m;

    public b_2(Executor executor) {
        this.m = executor;
    }
}
