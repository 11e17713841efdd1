// Stand-in for a CameraDeviceSetupCompat factory (obfuscated d1.c_2): a is the platform source setups come from.
package d1;

public class c_2 {
    public final Object a;

    public c_2(Object a) {
        this.a = a;
    }
}
