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

    /** flags: engine options; none of them change this stand-in. */
    public FlutterEngine(Context context, int flags) {
        this(context);
    }

    public boolean destroyed;

    /** Detaches every plugin from the engine and marks the engine destroyed. */
    public void destroy() {
        registry.detachFromComponent();
        for (plugin.binding.EnginePluginListener plugin : registry.plugins.values()) {
            plugin.onDetachedFromEngine(registry.pluginBinding);
        }
        registry.plugins.clear();
        destroyed = true;
    }
}
