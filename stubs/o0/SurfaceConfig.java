// Stand-in for CameraX SurfaceConfig: one stream (type, size, use case) of a surface combination.
package o0;

public final class SurfaceConfig {
    public final n2 type;
    public final l2_2 size;
    public final j2_2 streamUseCase;

    public SurfaceConfig(n2 type, l2_2 size, j2_2 streamUseCase) {
        this.type = type;
        this.size = size;
        this.streamUseCase = streamUseCase;
    }
}
