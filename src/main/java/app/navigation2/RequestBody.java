package app.navigation2;

import android.util.Log;

import org.maplibre.android.maps.MapView;

/** Reports a failed map load of the car route map to its onFail task, which drops the map. */
public final class RequestBody implements MapView.OnDidFailLoadingMapListener {
    public final CarRouteMap carMap;

    public RequestBody(CarRouteMap carMap) {
        this.carMap = carMap;
    }

    @Override
    public void onDidFailLoadingMap(String errorMessage) {
        Log.w("WeddingCar", "Car map failed to load: " + errorMessage);
        carMap.paddingX.invoke();
    }
}
