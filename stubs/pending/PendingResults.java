// Stand-in for a library registry that takes results by request code and keeps them until read.
package pending;

import java.util.HashMap;
import java.util.Map;

public class PendingResults {
    public final Map<Integer, Object> results = new HashMap<>();

    public void deliver(int requestCode, Object result) {
        results.put(requestCode, result);
    }
}
