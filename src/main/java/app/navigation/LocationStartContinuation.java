package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalvaren.navigation.NavigationLocationService;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import nb.o_2;

import ob.h_2;

import za.m_2;

/**
 * Kind 0 completes a location start: first is the ReplyHandler and second is the Activity. Any
 * other kind completes a stop decision: first is the stop's session id and second is the
 * ReplyHandler.
 */
public final class LocationStartContinuation implements o_2 {

    public final int kind;

    public final long generation;

    public final NavigationSession session;

    public final Object first;

    public final Object second;

    public LocationStartContinuation(long j, NavigationSession navigationSession, Object callback, Object str, int i) {
        this.kind = i;
        this.generation = j;
        this.session = navigationSession;
        this.first = callback;
        this.second = str;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                ReplyHandler callback = (ReplyHandler) this.first;
                Activity activity = (Activity) this.second;
                Throwable th = (Throwable) obj2;
                NavigationSession navigationSession = this.session;
                Context appContext = navigationSession.appContext;
                // Only the start of the current sequence, while the session is still active, may
                // apply its result. Otherwise the reply reports a cancellation.
                if (this.generation == navigationSession.sessionSeq && navigationSession.active) {
                    if (th != null) {
                        navigationSession.stop("start_failed");
                        callback.complete(null, th);
                    } else {
                        JSONObject jSONObject = (JSONObject) obj;
                        try {
                            // Stored before the checks below, so the id is set even when the start
                            // is then cancelled. A missing key throws out of this method
                            // unchecked.
                            navigationSession.sessionId = jSONObject.getString("sessionId");
                        } catch (JSONException e) {
                            throw sneakyThrow(e);
                        }
                        // The start proceeds only while the activity has window focus, fine
                        // location is granted and location services are enabled.
                        if (activity.hasWindowFocus() && navigationSession.hasFinePermission() && h_2.a(navigationSession.getPermissionStateExtended().get("servicesEnabled"), Boolean.TRUE)) {
                            navigationSession.stateJson = jSONObject;
                            try {
                                appContext.startForegroundService(new Intent(appContext, NavigationLocationService.class).putExtra("generation", this.generation));
                                activity.getWindow().addFlags(128);
                                // Held weakly, so the session does not keep the activity alive.
                                navigationSession.activityRef = new WeakReference<>(activity);
                                callback.complete(navigationSession.toDiagnosticsJson(), null);
                            } catch (Exception e) {
                                // A failure starting the service or touching the window stops the
                                // session and hands the exception to the reply.
                                navigationSession.stop("service_unavailable");
                                callback.complete(null, e);
                            }
                        } else {
                            navigationSession.stop("start_cancelled");
                            callback.complete(null, new IllegalStateException("App is no longer visible or location was revoked"));
                        }
                    }
                } else {
                    // A late result may still carry a session id. That id goes to background work,
                    // and the reply fails either way.
                    JSONObject jSONObject2 = obj instanceof JSONObject ? (JSONObject) obj : null;
                    if (jSONObject2 != null) {
                        String staleId = jSONObject2.optString("sessionId");
                        if (staleId != null) {
                            NavigationBridge.runInBackground(new c0.f1_2(4, staleId), new db.b_2(6));
                        }
                    }
                    callback.complete(null, new IllegalStateException("Location start was cancelled"));
                }
                return m_2.a;
            }
            default: {
                String stopId = (String) this.first;
                ReplyHandler callback2 = (ReplyHandler) this.second;
                Throwable th2 = (Throwable) obj2;
                NavigationSession navigationSession2 = this.session;
                // The stop also requires the session id to match the one the stop was sent for, so
                // a reply for an earlier session is dropped.
                if (this.generation == navigationSession2.sessionSeq && navigationSession2.active && h_2.a(navigationSession2.sessionId, stopId)) {
                    if (th2 != null) {
                        // A failed stop decision only reports the error; the session keeps
                        // running.
                        callback2.complete(null, th2);
                    } else {
                        navigationSession2.stateJson = (JSONObject) obj;
                        navigationSession2.refreshState();
                        callback2.complete(navigationSession2.toDiagnosticsJson(), null);
                    }
                } else {
                    callback2.complete(null, new IllegalStateException("Stop decision was cancelled"));
                }
                return m_2.a;
            }
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
