// Stand-in for Play services' Preconditions: a is checkArgument(expression, message).
package c6;

public final class c0_2 {
    private c0_2() {
    }

    public static void a(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
