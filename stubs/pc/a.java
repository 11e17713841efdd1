// Stand-in for ML Kit's telemetry failure listener: on failure, stamps the holder's last-log time (n.o) with m.
package pc;

import java.util.concurrent.atomic.AtomicLong;

import n0.r;

public class a {
    public r n;
    public long m;

    public void onFailure(Exception e) {
        ((AtomicLong) n.o).set(m);
    }
}
