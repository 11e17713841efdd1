// Stand-in for Ably's AblyRealtime: u is its connection (an EventEmitter of connection states), v its channels.
package w9;

import java.util.HashMap;
import java.util.Map;

import io.ably.lib.types.AblyException;
import io.ably.lib.types.ErrorInfo;

public class a {
    public final g0.q_2 u = new g0.q_2();
    public final Channels v = new Channels();

    /** The realtime channels: F gets the channel of a name, creating it on first use. */
    public static class Channels {
        public final Map<String, b_2> channels = new HashMap<>();

        public synchronized b_2 F(String name) throws AblyException {
            if (name == null) {
                throw AblyException.fromErrorInfo(new ErrorInfo("channel name must not be null", 400, 40000));
            }
            return channels.computeIfAbsent(name, b_2::new);
        }
    }
}
