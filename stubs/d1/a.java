// Stand-in for the combined CameraDeviceSetupCompat (obfuscated d1.a): the setups it asks in order.
package d1;

import java.util.List;

public class a {
    public final List setups;

    public a(List setups) {
        this.setups = setups;
    }
}
