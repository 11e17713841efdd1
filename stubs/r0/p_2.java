// Stand-in for a CameraX merged Runnable: kinds 21 and 27 register an output with a surface processor.
package r0;

import java.util.ArrayList;
import java.util.List;

public final class p_2 implements Runnable {
    /** Outputs handed to each processor, in order. */
    public static final List<Object[]> registered = new ArrayList<>();

    public final int kind;
    public final Object processor;
    public final Object output;

    public p_2(int kind, Object processor, Object output) {
        this.kind = kind;
        this.processor = processor;
        this.output = output;
    }

    @Override
    public void run() {
        registered.add(new Object[] {processor, output});
    }
}
