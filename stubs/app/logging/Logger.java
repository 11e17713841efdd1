// Stand-in for outlined Kotlin throw helpers (require / check failures): each throws with the given message.
package app.logging;

public final class Logger {
    private Logger() {
    }

    /** A failed require: IllegalArgumentException. */
    public static void argumentFailure(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A failed argument check (Guava checkArgument, Tink and Car App argument checks): IllegalArgumentException. */
    public static void error(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A failed check: IllegalStateException. */
    public static void stateFailure(String message) {
        throw new IllegalStateException(message);
    }
}
