// Stand-in for MapLibre Android's MapLibre: the process-wide singleton that initialises the SDK with the application context.
package org.maplibre.android;

import android.content.Context;

public final class MapLibre {
    private static MapLibre instance;

    public final Context context;

    private MapLibre(Context context) {
        this.context = context;
    }

    public static synchronized MapLibre getInstance(Context context) {
        if (instance == null) {
            instance = new MapLibre(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }
}
