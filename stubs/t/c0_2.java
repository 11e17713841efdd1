// Stand-in for CameraX guaranteed surface-combination helpers: a() pairs a preview size with a second stream size.
package t;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import o0.k2_2;
import o0.l2_2;
import o0.n2;
import o0.o2_2;

public final class c0_2 {
    /** Lazily built list of extra guaranteed combinations; none are known to this stand-in, so it is empty. */
    public static final Lazy a_2 = LazyKt.lazy(() -> new ArrayList<k2_2>());

    private c0_2() {
    }

    /** One combination per stream type of the second stream: PRIV at first, then PRIV or YUV at second. */
    public static List<k2_2> a(l2_2 first, l2_2 second) {
        List<k2_2> combinations = new ArrayList<>();
        for (n2 type : n2.values()) {
            k2_2 combination = new k2_2();
            combination.a(h8.f_2.b(n2.PRIV, first, o2_2.e));
            combination.a(h8.f_2.b(type, second, o2_2.e));
            combinations.add(combination);
        }
        return combinations;
    }
}
