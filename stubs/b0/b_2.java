// Stand-in for camera-pipe's AfMode (obfuscated b0.b_2): one camera2 mode value.
package b0;

public final class b_2 {
    public final int a;

    public b_2(int a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return "AfMode(value=" + a + ")";
    }
}
