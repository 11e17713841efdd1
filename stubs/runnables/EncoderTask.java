// Stand-in for an R8-merged Runnable (runnables.EncoderTask): kind 24 sets the callback the encoder reports to.
package runnables;

import media.Maneuver2;

public final class EncoderTask implements Runnable {
    public final Object owner;
    public final Object value;
    public final int kind;
    public final boolean flag;

    public EncoderTask(Object owner, Object value, int kind, boolean flag) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            case 24:
                ((Maneuver2) owner).callback = value;
                break;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
