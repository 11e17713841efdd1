// Stand-in for an obfuscated merged factory: kind picks the role (4: OkHttp EventListener.Factory for no events);
// invalidArgument is the outlined IllegalArgumentException throw.
package helpers;

public final class CommonFactory {
    public final int kind;

    public CommonFactory(int kind) {
        this.kind = kind;
    }

    public static void invalidArgument(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }
}
