// Stand-in for CameraX's SurfaceRequest.Result: a is the result code (0 used, 1 not used, 2 invalid, 3 replaced, 4 will not provide).
package i0;

public final class j {
    public final int a;

    public j(int code) {
        this.a = code;
    }
}
