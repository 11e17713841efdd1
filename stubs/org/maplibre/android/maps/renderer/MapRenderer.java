// Stand-in for MapLibre Android's MapRenderer: the map view's renderer, paused and resumed with the view.
package org.maplibre.android.maps.renderer;

public class MapRenderer {
    public boolean paused = true;

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }
}
