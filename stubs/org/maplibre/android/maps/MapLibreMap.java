// Stand-in for MapLibre Android's MapLibreMap: loads a style from JSON (on the main looper, like the renderer) and keeps the camera last moved to.
package org.maplibre.android.maps;

import org.json.JSONException;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.camera.CameraUpdate;

public final class MapLibreMap {
    final MapView mapView;
    private int styleRequest;
    public Style style;
    public CameraPosition cameraPosition;

    MapLibreMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setStyle(Style.Builder builder, Style.OnStyleLoaded callback) {
        // A newer setStyle replaces a style still loading, whose callback then never runs.
        int request = ++styleRequest;
        style = null;
        String json = builder.getJson();
        mapView.handler.post(() -> {
            if (request != styleRequest || mapView.destroyed) {
                return;
            }
            Style loaded;
            try {
                loaded = new Style(json);
            } catch (JSONException | RuntimeException e) {
                mapView.notifyDidFailLoadingMap("Failed to load style: " + e.getMessage());
                return;
            }
            style = loaded;
            if (callback != null) {
                callback.onStyleLoaded(loaded);
            }
        });
    }

    public void moveCamera(CameraUpdate update, CancelableCallback callback) {
        cameraPosition = update.getCameraPosition(this);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public void easeCamera(CameraUpdate update, int durationMs, boolean easingInterpolator, CancelableCallback callback) {
        // Nothing is animated here: the camera ends where the ease would end.
        cameraPosition = update.getCameraPosition(this);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public interface CancelableCallback {
        void onCancel();

        void onFinish();
    }
}
