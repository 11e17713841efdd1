// Stand-in for Play services' TelemetryLoggingClient: d(data) queues the telemetry and returns its (completed) task.
package e6;

import java.util.ArrayList;
import java.util.List;

import c6.q_2;
import z6.p_2;

public class e {
    public final List<q_2> logged = new ArrayList<>();

    public synchronized p_2 d(q_2 data) {
        logged.add(data);
        p_2 task = new p_2();
        task.n(null);
        return task;
    }
}
