// Stand-in for camera-pipe's FrameNumber (obfuscated b0.k0_2): the number of one camera frame.
package b0;

public final class k0_2 {
    public final long a;

    public k0_2(long a) {
        this.a = a;
    }
}
