// Stand-in for camera-pipe's FlashMode (obfuscated b0.i0_2): one camera2 mode value.
package b0;

public final class i0_2 {
    public final int a;

    public i0_2(int a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return "FlashMode(value=" + a + ")";
    }
}
