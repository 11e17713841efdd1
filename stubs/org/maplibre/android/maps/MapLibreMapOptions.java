// Stand-in for MapLibre Android's MapLibreMapOptions: the options a MapView is built with.
package org.maplibre.android.maps;

import android.content.Context;

public class MapLibreMapOptions {
    /** Compass shown. */
    public boolean o = true;
    /** Logo shown. */
    public boolean t = true;
    /** Attribution shown. */
    public boolean x = true;
    /** Rotate gestures on. */
    public boolean E = true;
    /** Tilt gestures on. */
    public boolean H = true;
    /** Texture mode (a TextureView instead of a SurfaceView). */
    public boolean S;

    /** createFromAttributes: the default options. */
    public static MapLibreMapOptions a(Context context) {
        return new MapLibreMapOptions();
    }
}
