// Stand-in for camera-pipe's camera presence source: the job collecting camera ids while active.
package presence;

import java.util.concurrent.atomic.AtomicBoolean;

import jobs.ChildJob;

public class PresenceSource {
    public final AtomicBoolean collecting = new AtomicBoolean();
    public ChildJob collectJob;
}
