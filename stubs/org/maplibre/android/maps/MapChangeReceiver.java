// Stand-in for MapLibre Android's MapChangeReceiver: holds a MapView's map-change listeners.
package org.maplibre.android.maps;

import java.util.ArrayList;
import java.util.List;

public final class MapChangeReceiver {
    /** The did-fail-loading-map listeners. */
    public final List<MapView.OnDidFailLoadingMapListener> f = new ArrayList<>();
}
