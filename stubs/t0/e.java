// Stand-in for an R8-merged Runnable of Ably's HTTP layer (kind 6, built by CompatAdapter.b): what it runs is not part of this tree.
package t0;

public final class e implements Runnable {
    public final Object owner;
    public final Object callback;
    public final int kind;
    public final boolean flag;

    public e(Object owner, Object callback, int kind, boolean flag) {
        this.owner = owner;
        this.callback = callback;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("The request body of kind " + kind + " is not part of this tree");
    }
}
