// Stand-in for outlined Kotlin throw helpers (require / check failures): each throws with the given message.
package app.logging;

public final class Logger {
    private Logger() {
    }

    /** A failed require: IllegalArgumentException. */
    public static void argumentFailure(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A failed check: IllegalStateException. */
    public static void stateFailure(String message) {
        throw new IllegalStateException(message);
    }
}
