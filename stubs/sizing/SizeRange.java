// Stand-in for a CameraX size pair: the smallest and largest size allowed for a use case.
package sizing;

import android.util.Size;

public final class SizeRange {
    public final Size first;
    public final Size second;

    public SizeRange(Size first, Size second) {
        this.first = first;
        this.second = second;
    }
}
