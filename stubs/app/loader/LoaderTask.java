// Stand-in for the Flutter loader's background step of ensureInitializationCompleteAsync: it marks the
// loader initialized and posts the completion callback to the given handler.
package app.loader;

import android.content.Context;
import android.os.Handler;

public final class LoaderTask implements Runnable {
    public final EngineLoader loader;
    public final Context context;
    public final Handler handler;
    public final Runnable callback;
    public final int kind;

    public LoaderTask(EngineLoader loader, Context context, Handler handler, Runnable callback, int kind) {
        this.loader = loader;
        this.context = context;
        this.handler = handler;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        loader.initialized = true;
        handler.post(callback);
    }
}
