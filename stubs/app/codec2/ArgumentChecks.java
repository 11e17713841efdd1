// Stand-in for Guava's MathPreconditions: argument checks that throw IllegalArgumentException.
package app.codec2;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static long checkNonNegative(long x, String role) {
        if (x < 0) {
            throw new IllegalArgumentException(role + " (" + x + ") must be >= 0");
        }
        return x;
    }
}
