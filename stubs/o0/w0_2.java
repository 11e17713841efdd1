// Stand-in for CameraX's DeferrableSurface.SurfaceClosedException (obfuscated o0.w0_2): m is the closed surface.
package o0;

public class w0_2 extends Exception {
    public final x0_2 m;

    public w0_2(String message, x0_2 m) {
        super(message);
        this.m = m;
    }
}
