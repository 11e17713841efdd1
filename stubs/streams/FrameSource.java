// Stand-in for a frame source: pending is set while its subscriber waits for the next frame.
package streams;

import java.util.concurrent.atomic.AtomicBoolean;

public class FrameSource {
    public final AtomicBoolean pending = new AtomicBoolean();
}
