// Stand-in for Dagger's Preconditions.checkNotNull failure: throws with the message.
package installations;

public final class NullChecks {
    private NullChecks() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
