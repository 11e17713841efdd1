// Stand-in for R8-outlined library helpers (CameraX surface-combination building and others).
package r9;

import java.util.List;

import o0.SurfaceConfig;
import o0.j2_2;
import o0.k2_2;
import o0.l2_2;
import o0.n2;

public final class d_2 {
    private d_2() {
    }

    /** Adds the given config to the combination, then one more built from type, size and use case. */
    public static void l(k2_2 combination, SurfaceConfig config, n2 type, l2_2 size, j2_2 streamUseCase) {
        combination.a(config);
        combination.a(h8.f_2.b(type, size, streamUseCase));
    }

    /** Adds the finished combination to the list and returns a fresh one to fill next. */
    public static k2_2 i(List list, k2_2 combination) {
        list.add(combination);
        return new k2_2();
    }

    /** Joins three strings. */
    public static String d(String first, String second, String third) {
        return first + second + third;
    }
}
