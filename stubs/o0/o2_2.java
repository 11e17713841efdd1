// Stand-in for the CameraX holder of stream use case values: e is the default use case.
package o0;

public final class o2_2 {
    public static final j2_2 e = new j2_2(0L);

    private o2_2() {
    }
}
