// Stand-in for androidx.core Preconditions.checkState (message first here): throws IllegalStateException when the state is false.
package app.messaging;

public final class Preconditions {
    private Preconditions() {
    }

    public static void checkState(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
