// Stand-in for outlined Kotlin throw helpers (checkNotNull / error): each throws with the given message.
package diagnostics;

public final class Logger {
    private Logger() {
    }

    public static void missingValue(String message) {
        throw new IllegalStateException(message);
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }
}
