// Stand-in for ably_flutter's push-message Result: the channels.MethodResult for one push method call; any outcome
// is logged and reported to the message's handler.
package ka;

import android.util.Log;

import channels.MethodResult;
import o9.c_2;

public class j implements MethodResult {
    public final c_2 handler;
    public final String methodName;

    public j(c_2 handler, String methodName) {
        this.handler = handler;
        this.methodName = methodName;
    }

    @Override
    public void success(Object result) {
        handler.done();
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        Log.e("ka.j", methodName + " failed: " + errorCode + " " + errorMessage);
        handler.done();
    }

    @Override
    public void notImplemented() {
        Log.e("ka.j", methodName + " is not implemented on the Dart side");
        handler.done();
    }
}
