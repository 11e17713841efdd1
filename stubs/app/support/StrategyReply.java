// Stand-in for the camera_android_camerax Pigeon message handlers of FallbackStrategy (kinds 0..3 =
// higherQualityOrLowerThan, higherQualityThan, lowerQualityOrHigherThan, lowerQualityThan): message is
// [identifier, quality]; the new strategy is registered under identifier, and the reply is [null] or the wrapped error.
package app.support;

import android.util.Log;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class StrategyReply implements la.b_2 {
    public final FallbackStrategyApi api;
    public final int kind;

    public StrategyReply(FallbackStrategyApi api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public void h(Object message, i.m_2 reply) {
        List<?> args = (List<?>) message;
        List<Object> wrapped;
        try {
            long identifier = (Long) args.get(0);
            Object quality = args.get(1);
            Object strategy;
            switch (kind) {
                case 0:
                    strategy = api.higherQualityOrLowerThan(quality);
                    break;
                case 1:
                    strategy = api.higherQualityThan(quality);
                    break;
                case 2:
                    strategy = api.lowerQualityOrHigherThan(quality);
                    break;
                case 3:
                    strategy = api.lowerQualityThan(quality);
                    break;
                default:
                    throw new IllegalStateException("Unknown kind " + kind);
            }
            api.registrar.instanceManager.addDartCreatedInstance(identifier, strategy);
            wrapped = Collections.singletonList(null);
        } catch (Throwable th) {
            wrapped = wrapError(th);
        }
        reply.x(wrapped);
    }

    /** Pigeon's wrapError: an ApiError keeps its code, message and details; anything else is described. */
    public static List<Object> wrapError(Throwable th) {
        if (th instanceof ApiError) {
            ApiError error = (ApiError) th;
            return Arrays.asList(error.code, error.message, error.details);
        }
        return Arrays.asList(th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th));
    }
}
