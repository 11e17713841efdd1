// Stand-in for a CameraX merged Runnable: kind 10 closes a SurfaceOutput.
package m1;

public final class n_2 implements Runnable {
    public final int kind;
    public final Object target;

    public n_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((surface.SurfaceOutput) target).close();
    }
}
