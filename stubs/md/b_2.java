// Stand-in for MapLibre's LocationEngineImpl: d makes a listener, i requests updates, o removes them, p gets the last location.
package md;

import android.os.Looper;

public interface b_2 {
    Object d(a callback);

    void i(d_2 request, Object listener, Looper looper);

    void o(Object listener);

    void p(a callback);
}
