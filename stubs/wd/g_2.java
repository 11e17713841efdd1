// Stand-in for MapLibre Android's Expression (obfuscated name): a style expression such as ["get", "bearing"].
package wd;

public class g_2 {
    public final String operator;
    public final Object[] arguments;

    public g_2(String operator, Object... arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    /** get: reads a feature property. */
    public static g_2 b(String input) {
        return new g_2("get", input);
    }

    /** literal: wraps a plain value. */
    public static g_2 d(Object value) {
        return new g_2("literal", value);
    }
}
