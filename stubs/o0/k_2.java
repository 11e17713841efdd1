// Stand-in for CameraX OutputConfig: surface, shared surfaces, mirror mode, surface group id and dynamic range.
package o0;

import java.util.List;

public final class k_2 {
    public final x0_2 surface;
    public final List<?> sharedSurfaces;
    public final int mirrorMode;
    public final int surfaceGroupId;
    public final i0.e0_2 dynamicRange;

    public k_2(x0_2 surface, List<?> sharedSurfaces, int mirrorMode, int surfaceGroupId, i0.e0_2 dynamicRange) {
        this.surface = surface;
        this.sharedSurfaces = sharedSurfaces;
        this.mirrorMode = mirrorMode;
        this.surfaceGroupId = surfaceGroupId;
        this.dynamicRange = dynamicRange;
    }
}
