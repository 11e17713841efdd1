// Stand-in for MapLibre Android's CameraUpdate (obfuscated name): a camera change the map applies.
package gd;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.maps.MapLibreMap;

public interface e {
    /** getCameraPosition. */
    CameraPosition a(MapLibreMap maplibreMap);
}
