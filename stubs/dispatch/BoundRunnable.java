// Stand-in for a CameraX merged Runnable: kind 12 finishes releasing a surface processor node after its processor.
package dispatch;

public final class BoundRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public boolean ran;

    public BoundRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ran = true;
    }
}
