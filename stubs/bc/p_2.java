// Stand-in for a kotlinx.coroutines channel-result check: a throws when given a failed result instead of an item.
package bc;

public final class p_2 {
    private p_2() {
    }

    public static void a(Object item) {
        if (item instanceof o_2) {
            throw new IllegalStateException("Trying to call 'getOrThrow' on a failed channel result", ((o_2) item).cause);
        }
    }
}
