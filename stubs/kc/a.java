// Stand-in for OkHttp's empty request tags: a is the empty tag map a new Request.Builder starts with.
package kc;

import java.util.Collections;
import java.util.Map;

public final class a {
    public static final Map<Object, Object> a = Collections.emptyMap();

    private a() {
    }
}
