// Stand-in for a Play services continuation that passes a finished task on unchanged.
package r0;

import z6.a;
import z6.h_2;

public final class d_2 implements a {
    public static final d_2 n = new d_2();

    @Override
    public Object d(h_2 task) {
        return task;
    }
}
