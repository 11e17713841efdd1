// Stand-in for camera-pipe's Result3A (obfuscated b0.m1_2): how a 3A wait ended (status a) and the frame
// metadata it ended on (b, may be null).
package b0;

public final class m1_2 {
    public final int a;
    public final c0.q_2 b;

    public m1_2(int a, c0.q_2 b) {
        this.a = a;
        this.b = b;
    }
}
