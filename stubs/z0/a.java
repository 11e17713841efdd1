// Stand-in for CameraX's dual OutConfig pair: a primary and b secondary stream configs.
package z0;

import android.graphics.Rect;

public final class a {
    public final Config a;
    public final Config b;

    public a(Config primary, Config secondary) {
        this.a = primary;
        this.b = secondary;
    }

    /** One stream: c format, d crop rect, f rotation degrees, g mirroring. */
    public static final class Config {
        public final int c;
        public final Rect d;
        public final int f;
        public final boolean g;

        public Config(int format, Rect cropRect, int rotationDegrees, boolean mirroring) {
            this.c = format;
            this.d = cropRect;
            this.f = rotationDegrees;
            this.g = mirroring;
        }
    }
}
