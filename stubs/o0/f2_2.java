// Stand-in for CameraX's SessionConfig.ValidatingBuilder (obfuscated o0.f2_2): a adds a use case's session config
// (the template is the first set one, the frame-rate ranges are joined), c tells whether every added config was
// valid, b builds the merged config.
package o0;

import android.util.Range;

public class f2_2 {
    private boolean valid = true;
    private int template = -1;
    private Range<Integer> range = new Range<>(0, 0);

    public void a(g2_2 config) {
        if (config == null || config.g == null) {
            valid = false;
            return;
        }
        if (template == -1) {
            template = config.g.c;
        }
        Range<Integer> added = config.g.a();
        if (added != null) {
            range = range.extend(added);
        }
    }

    public boolean c() {
        return valid;
    }

    public g2_2 b() {
        return new g2_2(new p0(template, range));
    }
}
