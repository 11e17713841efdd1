/*
 * Holds one pending wait on capture results: a predicate, an optional frame limit and timeout, and
 * a completer that receives the outcome. CaptureListenerGroup reads and writes lastState under
 * this object's lock, while frameState and startTimestamp are volatile. b, c and e each complete
 * the wait with code 3.
 */
package app.capture2;

import b0.k0_2;
import b0.k1_2;
import b0.m1_2;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ListenerEntry implements Result3AStateListener {
    public final Integer maxFrames;
    public final Function1 predicate;
    public final Long timeoutNs;
    public final zb.q_2 completer = new zb.q_2();
    public k1_2 lastState = null;
    public volatile k0_2 frameState = null;
    public volatile Long startTimestamp = null;

    public ListenerEntry(Function1 predicate, Integer maxFrames, Long timeoutNs) {
        this.predicate = predicate;
        this.maxFrames = maxFrames;
        this.timeoutNs = timeoutNs;
    }

    @Override
    public final void b() {
        this.completer.R(new m1_2(3, null));
    }

    @Override
    public final void c() {
        this.completer.R(new m1_2(3, null));
    }

    @Override
    public final void e() {
        this.completer.R(new m1_2(3, null));
    }

    /**
     * The map form sets no frame or time limit and builds its predicate from the map.
     */
    public ListenerEntry(Map map) {
        this(new ab.a(8, map), null, null);
    }
}
