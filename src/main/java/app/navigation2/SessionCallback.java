package app.navigation2;

import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.OnMapReadyCallback;

/** Takes the car route map's MapLibreMap once the view has it, and loads the offline style. */
public final class SessionCallback implements OnMapReadyCallback {
    public final CarRouteMap carMap;

    public SessionCallback(CarRouteMap carMap) {
        this.carMap = carMap;
    }

    @Override
    public void onMapReady(MapLibreMap map) {
        carMap.map = map;
        carMap.loadStyle();
    }
}
