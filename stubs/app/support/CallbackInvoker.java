// Stand-in for the camera_android_camerax ResultCompat callback: hands a result to a Function1 callback.
package app.support;

import kotlin.jvm.functions.Function1;

public final class CallbackInvoker {
    private CallbackInvoker() {
    }

    public static void invoke(String apiName, Object callback, Object result) {
        ((Function1) callback).invoke(result);
    }
}
