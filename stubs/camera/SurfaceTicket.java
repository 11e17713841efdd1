// Stand-in for CameraX SurfaceRequest: the color range (dynamic range) the surface is requested with.
package camera;

public class SurfaceTicket {
    public final ColorRange colorRange;

    public SurfaceTicket(ColorRange colorRange) {
        this.colorRange = colorRange;
    }
}
