// Stand-in for MapLibre Android's MapLibreMapOptions: the options a MapView is built with.
package org.maplibre.android.maps;

import android.content.Context;

public class MapLibreMapOptions {
    boolean compassEnabled = true;
    boolean logoEnabled = true;
    boolean attributionEnabled = true;
    boolean rotateGesturesEnabled = true;
    boolean tiltGesturesEnabled = true;
    boolean textureMode;

    public static MapLibreMapOptions createFromAttributes(Context context) {
        return new MapLibreMapOptions();
    }

    public MapLibreMapOptions compassEnabled(boolean enabled) {
        compassEnabled = enabled;
        return this;
    }

    public MapLibreMapOptions logoEnabled(boolean enabled) {
        logoEnabled = enabled;
        return this;
    }

    public MapLibreMapOptions attributionEnabled(boolean enabled) {
        attributionEnabled = enabled;
        return this;
    }

    public MapLibreMapOptions rotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
        return this;
    }

    public MapLibreMapOptions tiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
        return this;
    }

    public MapLibreMapOptions textureMode(boolean textureMode) {
        this.textureMode = textureMode;
        return this;
    }
}
