// Stand-in for camera-pipe's SessionConfigAdapter (obfuscated t.g0_2): over a set of use cases, e lazily validates
// their session configs, f is the merged config (null when invalid), a reports a surface that became invalid.
package t;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public class g0_2 {
    public final Collection useCases;
    public final boolean isPrimary;
    public final List<o0.x0_2> invalidSurfaces = new ArrayList<>();
    public final Lazy e;
    public final Lazy f;

    public g0_2(Collection useCases, boolean isPrimary) {
        this.useCases = useCases;
        this.isPrimary = isPrimary;
        this.e = LazyKt.lazy(() -> {
            o0.f2_2 builder = new o0.f2_2();
            for (Object useCase : useCases) {
                builder.a(((i0.f2_2) useCase).p);
            }
            return builder;
        });
        this.f = LazyKt.lazy(() -> {
            o0.f2_2 builder = (o0.f2_2) e.getValue();
            return builder.c() ? builder.b() : null;
        });
    }

    public synchronized void a(o0.x0_2 surface) {
        invalidSurfaces.add(surface);
    }
}
