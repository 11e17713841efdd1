// Stand-in for CameraX's Quirks: the quirks of a device; b returns the one of a class, or null.
package o0;

import java.util.ArrayList;
import java.util.List;

public class z1 {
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
