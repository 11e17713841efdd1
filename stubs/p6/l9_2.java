// Stand-in for MapLibre Android's CameraUpdateFactory (obfuscated name): wraps a CameraPosition as a camera update.
package p6;

import org.maplibre.android.camera.CameraPosition;

public final class l9_2 {
    private l9_2() {
    }

    /** newCameraPosition. */
    public static gd.e a(CameraPosition cameraPosition) {
        return maplibreMap -> cameraPosition;
    }
}
