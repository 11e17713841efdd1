// Stand-in for Ably's NetworkConnectivity: x() = network available, y(reason) = unavailable; tells its listeners.
package j3;

import java.util.ArrayList;
import java.util.List;

import io.ably.lib.types.ErrorInfo;

public class l_2 {
    public final List<Listener> listeners = new ArrayList<>();
    public boolean available = true;
    public ErrorInfo lastReason;

    public void x() {
        available = true;
        lastReason = null;
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onNetworkAvailable();
        }
    }

    public void y(ErrorInfo reason) {
        available = false;
        lastReason = reason;
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onNetworkUnavailable(reason);
        }
    }

    public interface Listener {
        void onNetworkAvailable();

        void onNetworkUnavailable(ErrorInfo reason);
    }
}
