// Stand-in for a CameraX dual-camera processing node: holds the config, graph, camera index, the two output maps,
// the holder, the settings and whether the feature is supported.
package app.camera.quirk;

import java.util.Map;

public class d1_2 {
    public final c0.v1_2 config;
    public final e0.p_2 graph;
    public final int index;
    public final Map<?, ?> primary;
    public final Map<?, ?> secondary;
    public final app.capture2.h0_2 holder;
    public final b0.p1_2 settings;
    public final boolean supported;

    public d1_2(c0.v1_2 config, e0.p_2 graph, int index, Map<?, ?> primary, Map<?, ?> secondary,
            app.capture2.h0_2 holder, b0.p1_2 settings, boolean supported) {
        this.config = config;
        this.graph = graph;
        this.index = index;
        this.primary = primary;
        this.secondary = secondary;
        this.holder = holder;
        this.settings = settings;
        this.supported = supported;
    }
}
