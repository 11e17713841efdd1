// Stand-in for camera-pipe's request queue: the waiters still pending, guarded by lock.
package camera;

import java.util.ArrayList;
import java.util.List;

public class RequestQueue {
    public final Object lock = new Object();
    public final List<Object> pending = new ArrayList<>();
}
