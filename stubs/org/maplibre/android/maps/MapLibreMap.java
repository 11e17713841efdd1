// Stand-in for MapLibre Android's MapLibreMap: loads a style from JSON (on the main looper, like the renderer) and keeps the camera last moved to.
package org.maplibre.android.maps;

import org.json.JSONException;
import org.maplibre.android.camera.CameraPosition;

public final class MapLibreMap {
    final MapView mapView;
    private int styleRequest;
    public Style style;
    public CameraPosition cameraPosition;

    MapLibreMap(MapView mapView) {
        this.mapView = mapView;
    }

    /** setStyle: loads the JSON in the builder's q field, then tells the callback. */
    public void s(o9.b_2 builder, Style.OnStyleLoaded callback) {
        // A newer setStyle replaces a style still loading, whose callback then never runs.
        int request = ++styleRequest;
        style = null;
        String json = builder.q;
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

    /** moveCamera. */
    public void i(gd.e update, CancelableCallback callback) {
        cameraPosition = update.a(this);
        if (callback != null) {
            callback.onFinish();
        }
    }

    /** easeCamera. */
    public void b(gd.e update, int durationMs, boolean easingInterpolator, CancelableCallback callback) {
        // Nothing is animated here: the camera ends where the ease would end.
        cameraPosition = update.a(this);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public interface CancelableCallback {
        void onCancel();

        void onFinish();
    }
}
