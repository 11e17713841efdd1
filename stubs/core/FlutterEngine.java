// Stand-in for the Flutter engine (a host that can't be had here): a Dart executor with its messenger,
// and the registry of the plugins attached to it.
package core;

import android.content.Context;

import dart.DartExecutor;

public class FlutterEngine {
    public final Context context;
    public final DartExecutor dartExecutor = new DartExecutor();
    public final EngineConnectionRegistry registry;

    public FlutterEngine(Context context) {
        this.context = context;
        this.registry = new EngineConnectionRegistry(this);
    }
}
