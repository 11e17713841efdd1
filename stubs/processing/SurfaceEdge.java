// Stand-in for CameraX SurfaceEdge: a stream between two nodes (f = its target use-case bits).
package processing;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import surface.SurfaceRequest;
import surface.StreamSpec;
import surface.SurfaceOutput;

/**
 * Holds a stream edge's settings, its later-provided surface and its invalidation listeners.
 */
public class SurfaceEdge {
    public final int f;
    public final int format;
    public final StreamSpec streamSpec;
    public final Matrix sensorToBufferTransform;
    public final boolean hasCameraTransform;
    public final Rect cropRect;
    public final int rotationDegrees;
    public final int targetRotation;
    public final boolean mirroring;
    public boolean consumerLinked;
    public boolean closed;
    public final SettableSurface settableSurface = new SettableSurface();
    public final List<Object> invalidationListeners = new ArrayList<>();

    public SurfaceEdge(int targets, int format, StreamSpec streamSpec, Matrix sensorToBufferTransform,
            boolean hasCameraTransform, Rect cropRect, int rotationDegrees, int targetRotation, boolean mirroring) {
        this.f = targets;
        this.format = format;
        this.streamSpec = streamSpec;
        this.sensorToBufferTransform = sensorToBufferTransform;
        this.hasCameraTransform = hasCameraTransform;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.targetRotation = targetRotation;
        this.mirroring = mirroring;
    }

    public void checkNotClosed() {
        if (closed) {
            throw new IllegalStateException("Edge is already closed.");
        }
    }

    /**
     * Ignores cameraSide and builds the request only from the resolution and camera, unlike
     * CameraX, which also links the request's surface into the edge.
     */
    public SurfaceRequest createSurfaceRequest(SurfaceOutput camera, boolean cameraSide) {
        return new SurfaceRequest(streamSpec.resolution, camera);
    }

    public void addOnInvalidatedListener(Runnable listener) {
        invalidationListeners.add(listener);
    }
}
