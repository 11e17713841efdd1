/*
 * Holds one event recorder in a final field set by the constructor.
 */
package app.messaging;

import analytics.EventRecorder;

public final class AnalyticsHolder {
    public final EventRecorder analytics;

    public AnalyticsHolder(EventRecorder recorder) {
        this.analytics = recorder;
    }
}
