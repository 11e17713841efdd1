// Stand-in for ML Kit's named latency timers: g(name) is the timer of that name, a(ms) adds one sample.
package plugin.messaging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ug {
    private static final Map<String, ug> timers = new HashMap<>();

    public final String name;
    public final List<Long> samples = new ArrayList<>();

    private ug(String name) {
        this.name = name;
    }

    public static synchronized ug g(String name) {
        return timers.computeIfAbsent(name, ug::new);
    }

    public synchronized void a(long ms) {
        samples.add(ms);
    }
}
