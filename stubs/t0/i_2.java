// Stand-in for CameraX's ListFuture: r is the completer attached to it.
package t0;

public class i_2 {
    public f2.i_2 r;
}
