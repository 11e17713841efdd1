// Stand-in for an R8 string-concat helper: joins the parts.
package format;

public final class StringJoin {
    private StringJoin() {
    }

    public static String join(String... parts) {
        return String.join("", parts);
    }
}
