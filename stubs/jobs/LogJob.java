// Stand-in for ML Kit's log send job: hands the built request for the event to the logger, with a retry count.
package jobs;

import plugin.messaging.TelemetryLogger;
import plugin.messaging.bc_2;
import results.ResultHolder;

public class LogJob implements Runnable {
    public final TelemetryLogger logger;
    public final ResultHolder holder;
    public final bc_2 event;
    public final String tag;
    public final int attempts;

    public LogJob(TelemetryLogger logger, ResultHolder holder, bc_2 event, String tag, int attempts) {
        this.logger = logger;
        this.holder = holder;
        this.event = event;
        this.tag = tag;
        this.attempts = attempts;
    }

    @Override
    public void run() {
        for (int i = 0; i < attempts; i++) {
            try {
                logger.log(holder.value);
                return;
            } catch (RuntimeException e) {
                holder.failure = e;
            }
        }
    }
}
