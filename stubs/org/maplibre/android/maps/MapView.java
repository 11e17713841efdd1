// Stand-in for MapLibre Android's MapView: the map's view; hands out its MapLibreMap on the main looper, reports style load failures to its listeners and keeps its lifecycle state.
package org.maplibre.android.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    public final MapLibreMapOptions options;
    final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnDidFailLoadingMapListener> failListeners = new ArrayList<>();
    private MapLibreMap map;
    public int maximumFps;
    public boolean started;
    public boolean resumed;
    boolean destroyed;

    public MapView(Context context, MapLibreMapOptions options) {
        super(context);
        this.options = options;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            if (map == null) {
                map = new MapLibreMap(this);
            }
            callback.onMapReady(map);
        });
    }

    public void addOnDidFailLoadingMapListener(OnDidFailLoadingMapListener listener) {
        failListeners.add(listener);
    }

    public void setMaximumFps(int maximumFps) {
        this.maximumFps = maximumFps;
    }

    public void onStart() {
        started = true;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onStop() {
        started = false;
    }

    public void onDestroy() {
        destroyed = true;
        failListeners.clear();
    }

    void notifyDidFailLoadingMap(String message) {
        for (OnDidFailLoadingMapListener listener : new ArrayList<>(failListeners)) {
            listener.onDidFailLoadingMap(message);
        }
    }

    public interface OnDidFailLoadingMapListener {
        void onDidFailLoadingMap(String errorMessage);
    }
}
