// Stand-in for ML Kit's event stats: start/end times of a logged request and the errors met.
package plugin.messaging;

import java.util.ArrayList;
import java.util.List;

public class EventStats {
    public final List<Object> events = new ArrayList<>();
    public long startTime;
    public long endTime;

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
