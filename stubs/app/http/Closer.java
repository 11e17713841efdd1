// Stand-in for OkHttp's closeQuietly: closes, ignoring checked failures.
package app.http;

import java.io.Closeable;

public final class Closer {
    private Closer() {
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }
}
