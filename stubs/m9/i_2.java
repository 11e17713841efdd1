// Stand-in for ably_flutter's AblyInstanceStore: e is the single store; c returns the realtime client of a handle.
package m9;

import java.util.HashMap;
import java.util.Map;

public class i_2 {
    public static final i_2 e = new i_2();

    public final Map<Integer, w9.a> realtimes = new HashMap<>();

    public synchronized w9.a c(Integer handle) {
        return realtimes.get(handle);
    }
}
