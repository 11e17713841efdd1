// Stand-in for camera-pipe's partial frame info (obfuscated c0.p_2): holds the partial result's metadata (n).
package c0;

public final class p_2 {
    public final q_2 n;

    public p_2(q_2 n) {
        this.n = n;
    }
}
