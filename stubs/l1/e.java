// Stand-in for a CameraX video capability table: holds its map (container key to codec MIME to profiles).
package l1;

import java.util.Map;

public final class e {
    public final Map table;

    public e(Map table) {
        this.table = table;
    }
}
