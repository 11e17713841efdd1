// Stand-in for CameraX video's per-camera size corrections: the sizes that must not be recorded.
package correction;

import android.util.Size;

import java.util.Set;

public final class Correction {
    public final Set<Size> excludedSizes;

    public Correction(Set<Size> excludedSizes) {
        this.excludedSizes = excludedSizes;
    }

    public boolean supports(int width, int height) {
        return !excludedSizes.contains(new Size(width, height));
    }
}
