/*
 * Callback for a tracking update reply. It clears the in-flight flag, drops stale replies and
 * stops the session on error. Otherwise it stores the new state and sends any fix queued
 * meanwhile.
 */
package app.navigation;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TrackingCompletion implements Function2 {

    public final NavigationSession session;

    public final long generation;

    public final JSONObject fix;

    public TrackingCompletion(NavigationSession navigationSession, long j, JSONObject jSONObject) {
        this.session = navigationSession;
        this.generation = j;
        this.fix = jSONObject;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final Throwable th = (Throwable) obj2;
        final NavigationSession navigationSession = this.session;
        // Cleared before the staleness check, so even a dropped reply lets the next update go out.
        navigationSession.updateInFlight = false;
        if (this.generation != navigationSession.sessionSeq || !navigationSession.active) {
            return Unit.INSTANCE;
        }
        if (th != null) {
            navigationSession.stop("tracking_failed");
        } else {
            navigationSession.stateJson = (JSONObject) obj;
            if (this.fix != null) {
                // Only replies to updates that carried a fix are counted.
                navigationSession.processedFixes += 1L;
            }
            navigationSession.refreshState();
            if (navigationSession.pendingFix != null) {
                // A fix queued while this update was in flight is sent now, after the new state
                // has been applied.
                navigationSession.sendTrackingUpdate();
            }
        }
        return Unit.INSTANCE;
    }
}
