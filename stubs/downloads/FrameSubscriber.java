// Stand-in for a frame subscriber: receives the frames let through to it.
package downloads;

import streams.Frame;

public interface FrameSubscriber {
    void deliver(Frame frame);
}
