// Stand-in for kotlinx.coroutines JobSupport (obfuscated zb.l1_2): c completes it (null cause = success), o is
// invokeOnCompletion: the handler gets the cause once the job is done (at once when it already is).
package zb;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class l1_2 implements d0_2 {
    private final List<Function1> handlers = new ArrayList<>();
    private boolean done;
    private Throwable cause;

    public void c(Throwable failure) {
        List<Function1> toRun;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            cause = failure;
            toRun = new ArrayList<>(handlers);
            handlers.clear();
        }
        for (Function1 handler : toRun) {
            handler.invoke(failure);
        }
    }

    public void o(Function1 handler) {
        synchronized (this) {
            if (!done) {
                handlers.add(handler);
                return;
            }
        }
        handler.invoke(cause);
    }
}
