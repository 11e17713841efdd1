// Stand-in for CameraX camera2 DeviceQuirks: a (field) holds the device's quirks, a() returns them.
package v;

public final class b_2 {
    public static final o0.z1 a = new o0.z1();

    private b_2() {
    }

    public static o0.z1 a() {
        return a;
    }
}
