// Stand-in for an ML Kit translate failure carrying an error code (m), matched as an exception's cause.
package app.bridge;

public class u_2 extends Exception {
    public final int m;

    public u_2(String message, int code) {
        super(message);
        this.m = code;
    }
}
