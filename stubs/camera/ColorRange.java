// Stand-in for CameraX DynamicRange as the surface processor sees it: whether the range is an extended (HDR) one.
package camera;

public final class ColorRange {
    public final boolean extended;

    public ColorRange(boolean extended) {
        this.extended = extended;
    }

    public boolean isExtended() {
        return extended;
    }
}
