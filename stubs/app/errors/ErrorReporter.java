// Stand-in for the outlined Kotlin error(message) helper: throws IllegalStateException with the message.
package app.errors;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    public static void report(Throwable cause) {
        throw new IllegalStateException(cause);
    }

    /** A `when` with no matching branch (Kotlin's NoWhenBranchMatchedException). */
    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
