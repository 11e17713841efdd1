// Stand-in for camera-pipe's CameraDeviceSetupCompat factory pair (obfuscated d1.e): primary a, secondary b.
package d1;

public class e {
    public final c_2 a;
    public final c_2 b;

    public e(c_2 a, c_2 b) {
        this.a = a;
        this.b = b;
    }
}
