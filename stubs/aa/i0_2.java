// Stand-in for a CameraX table-filling lambda: d() maps each codec MIME to the given profile list.
package aa;

import java.util.List;
import java.util.Map;

public final class i0_2 {
    public final int container;
    public final int kind;
    public final Map target;

    public i0_2(int container, int kind, Map target) {
        this.container = container;
        this.kind = kind;
        this.target = target;
    }

    public void d(List mimes, List profiles) {
        for (Object mime : mimes) {
            target.put(mime, profiles);
        }
    }
}
