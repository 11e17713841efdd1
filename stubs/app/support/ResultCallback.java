// Stand-in for the camera_android_camerax Pigeon result callback (a Function1 of a kotlin Result): replies [value] or the wrapped error.
package app.support;

import android.util.Log;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Replies with a one-item list for a success, or with code, message and details for a failure.
 */
public final class ResultCallback implements Function1<Object, Object> {
    public final i.m_2 reply;
    public final int kind;

    public ResultCallback(i.m_2 reply, int kind) {
        this.reply = reply;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        if (result instanceof Result.Failure) {
            Throwable th = ((Result.Failure) result).exception;
            if (th instanceof ApiError) {
                ApiError error = (ApiError) th;
                reply.x(CollectionsKt.listOf(error.code, error.message, error.details));
            } else {
                reply.x(CollectionsKt.listOf(th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)));
            }
        } else {
            reply.x(CollectionsKt.listOf(result));
        }
        return kotlin.Unit.INSTANCE;
    }
}
