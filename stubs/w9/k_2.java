// Stand-in for Ably's ChannelBase (an EventEmitter of channel states): c is the name, q the listeners for every
// message, r those per message name, d its presence; K subscribes. A is its log tag.
package w9;

import java.util.HashMap;
import java.util.Map;

public class k_2 extends g0.q_2 {
    public static final String A = "io.ably.lib.realtime.ChannelBase";

    public final String c;
    public final j q = new j();
    public final Map<String, j> r = new HashMap<>();
    public final c0_2 d = new c0_2();

    public k_2(String name) {
        this.c = name;
    }

    public synchronized void K(Object listener) {
        q.listeners.add(listener);
    }
}
