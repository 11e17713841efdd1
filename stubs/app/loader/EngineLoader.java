// Stand-in for the Flutter embedding's FlutterLoader: holds the context, the start result and whether
// initialization has completed; its executor finishes initialization off the main thread.
package app.loader;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EngineLoader {
    public Context context;
    public Object startResult;
    public boolean initialized;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void attach(Context context) {
        this.context = context;
    }
}
