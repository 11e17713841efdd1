// Stand-in for an R8 string-concat helper: builder(a, b) starts a StringBuilder with a then b.
package base;

public final class StringHelper {
    private StringHelper() {
    }

    public static StringBuilder builder(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
