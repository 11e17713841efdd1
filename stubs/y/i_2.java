// Stand-in for a CameraX camera2 holder whose field a keeps the coroutine scope it works in.
package y;

public final class i_2 {
    public Object a;
}
