/*
 * Handles the asynchronous (result, error) reply to a tracking start (kind 0) or a stop decision
 * (any other kind) and forwards the outcome to a ReplyHandler. A reply counts only if the session
 * is still active and its sessionSeq still equals the generation captured with the request;
 * otherwise the caller gets a cancellation error. On an accepted start, the session id and state
 * are stored, the foreground location service is started and the activity is kept by weak
 * reference.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalvaren.navigation.NavigationLocationService;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import app.camera.quirk.TaskDispatcher;

import callbacks.NoOpCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LocationStartContinuation implements Function2 {

    public final int kind;

    public final long generation;

    public final NavigationSession session;

    /**
     * ReplyHandler for kind 0; the id of the session the stop was issued for otherwise.
     */
    public final Object first;

    /**
     * Activity for kind 0; ReplyHandler otherwise.
     */
    public final Object second;

    public LocationStartContinuation(long generation, NavigationSession session, Object first, Object second, int kind) {
        this.kind = kind;
        this.generation = generation;
        this.session = session;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                ReplyHandler callback = (ReplyHandler) this.first;
                Activity activity = (Activity) this.second;
                Throwable th = (Throwable) obj2;
                NavigationSession navigationSession = this.session;
                Context appContext = navigationSession.appContext;
                if (this.generation == navigationSession.sessionSeq && navigationSession.active) {
                    if (th != null) {
                        // In each failure branch the session is stopped with a reason before the
                        // error is replied.
                        navigationSession.stop("start_failed");
                        callback.invoke(null, th);
                    } else {
                        JSONObject jSONObject = (JSONObject) obj;
                        try {
                            // A reply without sessionId throws JSONException, which is rethrown
                            // unchecked; it leaves invoke, and the callback is not called.
                            navigationSession.sessionId = jSONObject.getString("sessionId");
                        } catch (JSONException e) {
                            throw sneakyThrow(e);
                        }
                        // Visibility, fine permission and enabled location services are checked
                        // again after the reply; all three must hold to proceed.
                        if (activity.hasWindowFocus() && navigationSession.hasFinePermission() && Intrinsics.areEqual(navigationSession.getPermissionState().get("servicesEnabled"), Boolean.TRUE)) {
                            navigationSession.stateJson = jSONObject;
                            try {
                                appContext.startForegroundService(new Intent(appContext, NavigationLocationService.class).putExtra("generation", this.generation));
                                activity.getWindow().addFlags(128);
                                // Held weakly so the session does not keep the activity alive.
                                navigationSession.activityRef = new WeakReference<>(activity);
                                callback.invoke(navigationSession.toDiagnosticsJson(), null);
                            } catch (Exception e) {
                                navigationSession.stop("service_unavailable");
                                callback.invoke(null, e);
                            }
                        } else {
                            navigationSession.stop("start_cancelled");
                            callback.invoke(null, new IllegalStateException("App is no longer visible or location was revoked"));
                        }
                    }
                } else {
                    JSONObject jSONObject2 = obj instanceof JSONObject ? (JSONObject) obj : null;
                    if (jSONObject2 != null) {
                        // A stale reply that still carries a session id passes that id to
                        // NavigationBridge.submit with a no-op callback before the cancellation is
                        // reported.
                        String staleId = jSONObject2.optString("sessionId", null);
                        if (staleId != null) {
                            NavigationBridge.submit(new TaskDispatcher(4, staleId), new NoOpCallback(6));
                        }
                    }
                    callback.invoke(null, new IllegalStateException("Location start was cancelled"));
                }
                return Unit.INSTANCE;
            }
            default: {
                String stopId = (String) this.first;
                ReplyHandler callback2 = (ReplyHandler) this.second;
                Throwable th2 = (Throwable) obj2;
                NavigationSession navigationSession2 = this.session;
                // Besides the generation check, the current sessionId must equal the id the stop
                // was issued for.
                if (this.generation == navigationSession2.sessionSeq && navigationSession2.active && Intrinsics.areEqual(navigationSession2.sessionId, stopId)) {
                    if (th2 != null) {
                        // Errors here are passed on without stopping the session.
                        callback2.invoke(null, th2);
                    } else {
                        navigationSession2.stateJson = (JSONObject) obj;
                        navigationSession2.refreshState();
                        callback2.invoke(navigationSession2.toDiagnosticsJson(), null);
                    }
                } else {
                    callback2.invoke(null, new IllegalStateException("Stop decision was cancelled"));
                }
                return Unit.INSTANCE;
            }
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception is thrown unchanged. The
        // RuntimeException return type is never produced; it only lets callers write throw.
        throw (T) thrown;
    }
}
