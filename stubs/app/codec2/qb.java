// Stand-in for MapLibre's Logger: a(level, message) logs at an android.util.Log level under the MapLibre tag.
package app.codec2;

import android.util.Log;

public final class qb {
    private qb() {
    }

    public static void a(int level, String message) {
        Log.println(level, "Mbgl-HttpRequest", message);
    }
}
