// Stand-in for CameraX GLUtils outlined throw: fail throws IllegalStateException.
package gl;

public final class GlUtil {
    private GlUtil() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
