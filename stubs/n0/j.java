// Stand-in for a CameraX listener run when a session surface terminates: marks the output at its index released.
package n0;

public final class j implements Runnable {
    public final i0.v1_2 output;
    public final int index;
    public boolean released;

    public j(i0.v1_2 output, int index) {
        this.output = output;
        this.index = index;
    }

    @Override
    public void run() {
        released = true;
    }
}
