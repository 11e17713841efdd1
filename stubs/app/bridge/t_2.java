// Stand-in for an ML Kit translate failure carrying an error code (m), matched as an exception's cause.
package app.bridge;

public class t_2 extends Exception {
    public final int m;

    public t_2(String message, int code) {
        super(message);
        this.m = code;
    }
}
