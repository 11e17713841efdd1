// Stand-in for MapLibre Android's MapView: the map's view; hands out its MapLibreMap on the main looper, reports style load failures to its listeners and keeps its lifecycle state.
package org.maplibre.android.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.ArrayList;

import org.maplibre.android.maps.renderer.MapRenderer;

public class MapView extends FrameLayout {
    public final MapLibreMapOptions options;
    final Handler handler = new Handler(Looper.getMainLooper());
    /** The map change receiver. */
    public final MapChangeReceiver m = new MapChangeReceiver();
    /** The renderer. */
    public MapRenderer u = new MapRenderer();
    private MapLibreMap map;
    public int maximumFps;
    public boolean started;
    boolean destroyed;

    public MapView(Context context, MapLibreMapOptions options) {
        super(context);
        this.options = options;
    }

    /** getMapAsync: hands the map to the callback on the main looper. */
    public void a(OnMapReadyCallback callback) {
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

    public void setMaximumFps(int maximumFps) {
        this.maximumFps = maximumFps;
    }

    /** onStart. */
    public void h() {
        started = true;
    }

    /** onStop. */
    public void i() {
        started = false;
    }

    /** onDestroy. */
    public void e() {
        destroyed = true;
        m.f.clear();
    }

    void notifyDidFailLoadingMap(String message) {
        for (OnDidFailLoadingMapListener listener : new ArrayList<>(m.f)) {
            listener.onDidFailLoadingMap(message);
        }
    }

    public interface OnDidFailLoadingMapListener {
        void onDidFailLoadingMap(String errorMessage);
    }
}
