// Stand-in for camera-pipe's AeMode (obfuscated b0.a): one camera2 mode value.
package b0;

public final class a {
    public final int a;

    public a(int a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return "AeMode(value=" + a + ")";
    }
}
