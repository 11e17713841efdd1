// Stand-in for the camera_android_camerax pigeon callback holder: the callback (a Function1) to hand the result to.
package app.support;

public class CallbackHolder {
    public final Object callback;

    public CallbackHolder(Object callback) {
        this.callback = callback;
    }
}
