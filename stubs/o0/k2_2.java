// Stand-in for CameraX SurfaceCombination: an ordered list of stream configs; a() appends one.
package o0;

import java.util.ArrayList;
import java.util.List;

public final class k2_2 {
    public final List<SurfaceConfig> configs = new ArrayList<>();

    public boolean a(SurfaceConfig config) {
        return configs.add(config);
    }
}
