// Stand-in for CameraX BackportedFixQuirk: a is the lazily read set of backported fix ids.
package androidx.camera.core.internal.compat.quirk;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BackportedFixQuirk {
    public static final Lazy a = LazyKt.lazy(new app.codec.ConfigSupplier(2));

    private BackportedFixQuirk() {
    }
}
