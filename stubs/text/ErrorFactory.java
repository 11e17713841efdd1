// Stand-in for outlined string concatenation of an error message.
package text;

public final class ErrorFactory {
    private ErrorFactory() {
    }

    public static String join(String prefix, String value) {
        return prefix + value;
    }
}
