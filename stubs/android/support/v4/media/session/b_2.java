// Stand-in for Media3 Assertions.checkState (outlined): throws IllegalStateException when false.
package android.support.v4.media.session;

public final class b_2 {
    private b_2() {
    }

    public static void i(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
