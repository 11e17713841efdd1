// Stand-in for MapLibre Android's CameraUpdateFactory: wraps a CameraPosition as a CameraUpdate.
package org.maplibre.android.camera;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return maplibreMap -> cameraPosition;
    }
}
