// Stand-in for an R8-merged camera-pipe completion handler (obfuscated ac.e): kind 6 runs when a 3A parameter update
// is done; the listeners that waited for it (first) complete (or fail with the cause) and leave the controller's
// (second) waiting list.
package ac;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class e implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public e(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object cause) {
        if (kind != 6) {
            throw new IllegalStateException("Unknown kind " + kind);
        }
        List listeners = (List) first;
        y.v1_2 controller = (y.v1_2) second;
        for (Object listener : listeners) {
            if (cause == null) {
                ((zb.q_2) listener).complete(Unit.INSTANCE);
            } else {
                ((zb.q_2) listener).completeExceptionally((Throwable) cause);
            }
        }
        synchronized (controller.d) {
            controller.f.removeAll(listeners);
        }
        return Unit.INSTANCE;
    }
}
