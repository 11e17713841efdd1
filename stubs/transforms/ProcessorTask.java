// Stand-in for a CameraX merged Runnable: kind 22 hands the input surface request to the processor.
package transforms;

import java.util.ArrayList;
import java.util.List;

import processing.SurfaceProcessor;
import surface.SurfaceRequest;

public final class ProcessorTask implements Runnable {
    /** Requests handed to processors, in order. */
    public static final List<SurfaceRequest> handed = new ArrayList<>();

    public final int kind;
    public final SurfaceProcessor processor;
    public final SurfaceRequest request;

    public ProcessorTask(int kind, SurfaceProcessor processor, SurfaceRequest request) {
        this.kind = kind;
        this.processor = processor;
        this.request = request;
    }

    @Override
    public void run() {
        handed.add(request);
    }
}
