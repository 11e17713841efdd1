// Stand-in for ML Kit's event logger: L(event, name) records one logged event; o = telemetry holder, p = language tag.
package a7;

import java.util.ArrayList;
import java.util.List;

import plugin.messaging.bc_2;
import plugin.messaging.eg;

public class a {
    /** Static state read first by the factory (the logger's shared lock). */
    public static final Object q = new Object();

    public final Object n;
    public final Object o;
    public final Object p;
    public final int kind;
    public final List<Object[]> logged = new ArrayList<>();

    public a(Object context, Object telemetry, eg language, int kind) {
        this.n = context;
        this.o = telemetry;
        this.p = language;
        this.kind = kind;
    }

    public synchronized void L(ba.d_2 event, bc_2 name) {
        logged.add(new Object[]{name, event});
    }
}
