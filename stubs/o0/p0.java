// Stand-in for CameraX's CaptureConfig (obfuscated o0.p0): c is its template type (-1 when unset), a() its expected
// frame-rate range.
package o0;

import android.util.Range;

public class p0 {
    public final int c;
    public final Range<Integer> range;

    public p0(int c, Range<Integer> range) {
        this.c = c;
        this.range = range;
    }

    public Range<Integer> a() {
        return range;
    }
}
