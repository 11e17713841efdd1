// Stand-in for the resources of a camera-pipe video output: frame queue, camera presence source and
// the lazily created capture session, released once.
package encoder;

import java.util.concurrent.atomic.AtomicBoolean;

import buffering.FrameQueue;

import kotlin.Lazy;

import presence.PresenceSource;

public class PipelineResources {
    public final AtomicBoolean released = new AtomicBoolean();
    public final FrameQueue frameQueue;
    public final PresenceSource presenceSource;
    public final Lazy session;

    public PipelineResources(FrameQueue frameQueue, PresenceSource presenceSource, Lazy session) {
        this.frameQueue = frameQueue;
        this.presenceSource = presenceSource;
        this.session = session;
    }
}
