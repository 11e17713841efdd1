// Stand-in for CameraX's DynamicRange: an encoding and a bit depth.
package imaging;

import java.util.Objects;

/**
 * Lacks CameraX's named constants such as SDR.
 */
public final class DynamicRange {
    public final int encoding;
    public final int bitDepth;

    public DynamicRange(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DynamicRange && ((DynamicRange) other).encoding == encoding && ((DynamicRange) other).bitDepth == bitDepth;
    }

    @Override
    public int hashCode() {
        return Objects.hash(encoding, bitDepth);
    }
}
