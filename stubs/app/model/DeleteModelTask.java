// Stand-in for the ML Kit remote-model delete operation: holds the logger its completion is logged to.
package app.model;

import app.logging.EventLogger;

public final class DeleteModelTask {
    public final EventLogger logger;

    public DeleteModelTask(EventLogger logger) {
        this.logger = logger;
    }
}
