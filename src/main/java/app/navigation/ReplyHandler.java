/*
 * Turns a callback of a value and a Throwable into a channel reply. A null Throwable means
 * success, and kinds 0 and 1 treat the value as a String.
 */
package app.navigation;

import channels.MethodResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Forwards an asynchronous outcome to a reply; the kind selects the error code used. */
public final class ReplyHandler implements Function2 {
    /**
     * In NavigationPlugin, 0 is used for starting tracking, 1 for skipping stops and 2 for calls
     * forwarded to the offline engine.
     */
    public final int kind;
    public final MethodResult reply;

    public ReplyHandler(MethodResult reply, int kind) {
        this.kind = kind;
        this.reply = reply;
    }

    @Override
    public final Object invoke(Object value, Object error) {
        // Every branch returns Unit.INSTANCE, as a Function2 callback must return an object.
        switch (kind) {
            case 0:
                {
                    String result = (String) value;
                    Throwable failure = (Throwable) error;
                    MethodResult reply = this.reply;
                    if (failure == null) {
                        reply.success(result);
                    } else {
                        reply.error("location_unavailable", null, failure.getMessage());
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String result = (String) value;
                    Throwable failure = (Throwable) error;
                    MethodResult reply = this.reply;
                    if (failure == null) {
                        reply.success(result);
                    } else {
                        reply.error("navigation_state", null, failure.getMessage());
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Throwable failure = (Throwable) error;
                    boolean unsupported = failure instanceof UnsupportedOperationException;
                    MethodResult reply = this.reply;
                    // UnsupportedOperationException is checked before the general failure, so the
                    // caller sees notImplemented rather than an offline_engine error.
                    if (unsupported) {
                        reply.notImplemented();
                    } else if (failure != null) {
                        reply.error("offline_engine", null, failure.getMessage());
                    } else {
                        // With no failure, the value is passed through whatever its type,
                        // including null.
                        reply.success(value);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
