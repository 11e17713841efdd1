// Stand-in for camera-pipe's frame queue: the current frame and the pending ones, guarded by lock.
package buffering;

import java.util.ArrayDeque;
import java.util.Deque;

public class FrameQueue {
    public final Object lock = new Object();
    public volatile boolean active = true;
    public Object current;
    public int count;
    public final Deque<Object> pending = new ArrayDeque<>();
}
