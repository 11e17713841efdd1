// Stand-in for MapLibre Android's OnMapReadyCallback: told when the MapView's map is ready.
package org.maplibre.android.maps;

public interface OnMapReadyCallback {
    void onMapReady(MapLibreMap maplibreMap);
}
