// Stand-in for CameraX's GL state checks: throw IllegalStateException when the renderer is not in the expected
// initialised state or the caller is not on the renderer's GL thread.
package gl;

public final class GlChecks {
    private GlChecks() {
    }

    public static void checkInitialized(boolean initialized, boolean expected) {
        if (initialized != expected) {
            throw new IllegalStateException(expected ? "OpenGlRenderer is not initialized" : "OpenGlRenderer is already initialized");
        }
    }

    public static void checkGlThread(Thread glThread) {
        if (glThread != Thread.currentThread()) {
            throw new IllegalStateException("Method call must be on the GL thread");
        }
    }
}
