// Stand-in for kotlinx-coroutines-android's HandlerContext: a dispatcher that runs blocks on its Handler.
package app.async;

import android.os.Handler;

public final class HandlerDispatcher {
    public final Handler handler;
    public final boolean invokeImmediately;

    public HandlerDispatcher(Handler handler, boolean invokeImmediately) {
        this.handler = handler;
        this.invokeImmediately = invokeImmediately;
    }
}
