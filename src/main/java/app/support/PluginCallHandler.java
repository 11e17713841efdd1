/*
 * Answers a message-channel call whose arguments arrive as a List, picking the work by `type` and
 * replying through the reply object. Type 0 registers a camera's Camera2 object under a
 * caller-chosen identifier and replies at once. Any other type runs an asynchronous action on a
 * control and replies when the action's future finishes.
 */
package app.support;

import android.util.Log;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import app.codec2.ContextExecutors;

public final class PluginCallHandler implements la.b_2 {
    public final int type;
    public final ProxyApi api;

    public PluginCallHandler(ProxyApi api, int i) {
        this.type = i;
        this.api = api;
    }

    /**
     * Type 0 replies with [null] on success, [code, message, details] for an ApiError, or [class
     * name, toString, cause plus stack trace] for any other throwable. The receiver can tell
     * success from failure by the list length, 1 or 3.
     */
    @Override
    public final void h(Object obj, i.m_2 reply) {
        List result;
        List list = (List) obj;
        switch (this.type) {
            case 0:
                ProxyApi owner = this.api;
                Object first = list.get(0);
                Objects.requireNonNull(first);
                long longValue = ((Long) first).longValue();
                Object second = list.get(1);
                Objects.requireNonNull(second);
                o0.a0_2 cameraControl = (o0.a0_2) second;
                try {
                    InstanceManager instanceManager = owner.registrar.instanceManager;
                    o0.a0_2 impl = cameraControl.a();
                    impl.getClass();
                    // Fails unless the control is backed by t.c_2, whose `k` field is what gets
                    // registered under the identifier.
                    t2.d_2.a("CameraControl doesn't contain Camera2 implementation.", impl instanceof t.c_2);
                    instanceManager.addDartCreatedInstance(longValue, ((t.c_2) impl).k);
                    result = kotlin.collections.CollectionsKt.listOf((Object) null);
                } catch (Throwable th) {
                    if (th instanceof ApiError) {
                        ApiError error = (ApiError) th;
                        result = kotlin.collections.CollectionsKt.listOf(error.code, error.message, error.details);
                    } else {
                        result = kotlin.collections.CollectionsKt.listOf(th.getClass().getSimpleName(), th.toString(), k7.a.k("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th)));
                    }
                }
                reply.x(result);
                return;
            default:
                // Other types expect [control, action]. The reply is sent when the returned future
                // completes, on the executor derived from `api.registrar.context`.
                Object controlObj = list.get(0);
                Objects.requireNonNull(controlObj);
                a0.a control = (a0.a) controlObj;
                Object actionObj = list.get(1);
                Objects.requireNonNull(actionObj);
                a0.g_2 action = (a0.g_2) actionObj;
                // The ResultCallback wraps the reply, and j9.u0_2 built with 29 wraps that in turn
                // so f7.b_2 can run it once the future is done.
                ResultCallback handlerReply = new ResultCallback(reply, 0);
                f7.c_2 future = control.b(action);
                j9.u0_2 callback = new j9.u0_2(29, handlerReply);
                Executor executor = ContextExecutors.get(this.api.registrar.context);
                future.a(new f7.b_2(0, future, callback), executor);
                return;
        }
    }
}
