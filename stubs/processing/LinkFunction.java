// Stand-in for CameraX's output-edge link step: once the edge's surface exists, yields the SurfaceOutput for it.
package processing;

import java.util.concurrent.CompletableFuture;

import requests.OutputSpec;
import surface.SurfaceOutput;

public class LinkFunction {
    public final SurfaceEdge edge;
    public final SettableSurface surface;
    public final int format;
    public final OutputSpec spec;
    public final Object extra;

    public LinkFunction(SurfaceEdge edge, SettableSurface surface, int format, OutputSpec spec, Object extra) {
        this.edge = edge;
        this.surface = surface;
        this.format = format;
        this.spec = spec;
        this.extra = extra;
    }

    public CompletableFuture<Object> apply(Object providedSurface) {
        return CompletableFuture.completedFuture(new SurfaceOutput());
    }
}
