// Stand-in for ML Kit's event stats: start/end times of a logged request and the errors met.
package plugin.messaging;

import java.util.ArrayList;
import java.util.List;

public class EventStats {
    public final List<Object> events = new ArrayList<>();
    public long startTime;
    public long endTime;
    /** The logged lists (handed out by marking them shared) and the status code (0: none). */
    public final collect.ListBuilder inputs = new collect.ListBuilder();
    public final collect.ListBuilder outputs = new collect.ListBuilder();
    public final collect.ListBuilder extras = new collect.ListBuilder();
    public int status;

    public void start() {
        startTime = System.currentTimeMillis();
    }

    public void finish() {
        endTime = System.currentTimeMillis();
    }

    public void addError(RpcError error) {
        events.add(error);
    }
}
