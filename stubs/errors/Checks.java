// Stand-in for an outlined null check: nullPointer throws a NullPointerException with the message.
package errors;

public final class Checks {
    private Checks() {
    }

    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }
}
