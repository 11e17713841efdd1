package app.navigation2;

import org.maplibre.android.maps.Style;

/**
 * Takes the loaded style: adds the car layers, applies the state that arrived before the style,
 * then tells the car route map's onReady task.
 */
public final class StyleLoadedCallback implements Style.OnStyleLoaded {
    public final CarRouteMap carMap;

    public StyleLoadedCallback(CarRouteMap carMap) {
        this.carMap = carMap;
    }

    @Override
    public void onStyleLoaded(Style style) {
        // A released map (map null) keeps no style.
        if (carMap.map == null) {
            return;
        }
        carMap.style = style;
        carMap.addCarLayers(style);
        kotlin.Pair pending = carMap.pendingState;
        if (pending != null) {
            carMap.updateCarState((MapState) pending.getFirst(), (GeoTransform) pending.getSecond());
        }
        carMap.paddingY.invoke();
    }
}
