// Stand-in for androidx.core.util.Preconditions: a is checkArgument, g is checkState.
package t2;

public final class d_2 {
    private d_2() {
    }

    public static void a(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void g(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
