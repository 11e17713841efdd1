// Stand-in for camera-pipe's AwbMode (obfuscated b0.d_2): one camera2 mode value.
package b0;

public final class d_2 {
    public final int a;

    public d_2(int a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return "AwbMode(value=" + a + ")";
    }
}
