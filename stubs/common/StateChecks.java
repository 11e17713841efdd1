// Stand-in for GMS Preconditions.checkState: throws IllegalStateException when false.
package common;

public final class StateChecks {
    private StateChecks() {
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }
}
