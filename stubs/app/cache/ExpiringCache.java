// Stand-in for a library cache whose entries expire by the given clock; holds the clock.
package app.cache;

import app.clock.ClockSource;

public final class ExpiringCache {
    public final ClockSource clock;

    public ExpiringCache(ClockSource clock) {
        this.clock = clock;
    }
}
