// Stand-in for Play services' TelemetryData: a batch of method invocations.
package c6;

import java.util.List;

public class q_2 {
    public final List<m_2> invocations;
    public final int version;

    public q_2(List<m_2> invocations, int version) {
        this.invocations = invocations;
        this.version = version;
    }
}
