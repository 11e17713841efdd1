// Stand-in for outlined throw helpers: illegalState / illegalArgument throw those exceptions.
package config;

public final class Failures {
    private Failures() {
    }

    public static void illegalState(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
