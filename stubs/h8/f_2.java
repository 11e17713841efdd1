// Stand-in for CameraX SurfaceConfig.create: b() builds a stream config from type, size and use case.
package h8;

import o0.SurfaceConfig;
import o0.j2_2;
import o0.l2_2;
import o0.n2;

public final class f_2 {
    private f_2() {
    }

    public static SurfaceConfig b(n2 type, l2_2 size, j2_2 streamUseCase) {
        return new SurfaceConfig(type, size, streamUseCase);
    }
}
