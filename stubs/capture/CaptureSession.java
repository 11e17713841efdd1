// Stand-in for camera-pipe's capture session: closed once, releasing its owner's session handle.
package capture;

import java.util.concurrent.atomic.AtomicReference;

public class CaptureSession {
    public final Object lock = new Object();
    public boolean closed;
    public final Owner owner;

    public CaptureSession(Owner owner) {
        this.owner = owner;
    }

    public static final class Owner {
        public final AtomicReference<Object> handleRef = new AtomicReference<>();
    }
}
