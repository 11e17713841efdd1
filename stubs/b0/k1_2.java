// Stand-in for camera-pipe's RequestNumber (obfuscated b0.k1_2): the sequence number of one capture request.
package b0;

public final class k1_2 {
    public final long a;

    public k1_2(long a) {
        this.a = a;
    }
}
