// Stand-in for outlined Kotlin throw helpers (checkNotNull / error): each throws with the given message.
package diagnostics;

public final class Logger {
    private Logger() {
    }

    public static void missingValue(String message) {
        throw new IllegalStateException(message);
    }

    /** FileProvider's failures: throw IllegalArgumentException with the message (and subject). */
    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportWithSubject(Object subject, String message) {
        throw new IllegalArgumentException(message + subject);
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }
}
