// Stand-in for Ably's Http.Execute: b runs the request with the scheduler's executor and reports to the callback.
package r9;

import io.ably.lib.types.Callback;

@SuppressWarnings("rawtypes")
public interface n_2 {
    void b(b_2 executorSource, Callback callback);
}
