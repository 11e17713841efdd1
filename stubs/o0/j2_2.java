// Stand-in for CameraX stream use case value carried by a SurfaceConfig: holds its numeric id.
package o0;

public final class j2_2 {
    public final long value;

    public j2_2(long value) {
        this.value = value;
    }
}
