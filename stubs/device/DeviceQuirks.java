// Stand-in for CameraX DeviceQuirks: the quirks loaded for this device, searched by class.
package device;

import java.util.ArrayList;

import app.camera.container.Container.Quirks;

public final class DeviceQuirks {
    public static Quirks quirks = new Quirks(new ArrayList<>());

    private DeviceQuirks() {
    }

    public static Quirks getAll() {
        return quirks;
    }
}
