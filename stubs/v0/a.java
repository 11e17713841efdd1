// Stand-in for CameraX DeviceQuirks: a holds the device's quirks; b returns the one of a class, or null.
package v0;

import java.util.ArrayList;
import java.util.List;

public final class a {
    public static final a a = new a();

    public final List<Object> quirks = new ArrayList<>();

    public Object b(Class type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
