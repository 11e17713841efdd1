// Stand-in for the camera_android_camerax ResultCompat: hands a value or a failure (as a kotlin Result) to a result callback.
package app.support;

import kotlin.ResultKt;

public final class Replies {
    private Replies() {
    }

    public static void succeed(Object value, ResultCallback callback) {
        callback.invoke(value);
    }

    public static void fail(Throwable failure, ResultCallback callback) {
        callback.invoke(ResultKt.createFailure(failure));
    }
}
