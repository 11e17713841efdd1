// Stand-in for the Flutter engine's plugin registry: attaches each added plugin to the engine, and to
// the activity the engine is attached to.
package core;

import android.app.Activity;

import app.translate.ActivityBindingImpl;

import java.util.HashMap;

import lifecycle.ActivityAware;

import plugin.binding.EnginePluginListener;
import plugin.binding.PluginBinding;

public class EngineConnectionRegistry {
    public final HashMap<Class<?>, EnginePluginListener> plugins = new HashMap<>();
    public final PluginBinding pluginBinding;
    public ActivityBindingImpl activityBinding;
    /** The broadcast receiver the engine is attached to, or null. */
    public android.content.BroadcastReceiver broadcastReceiver;

    public EngineConnectionRegistry(FlutterEngine engine) {
        pluginBinding = new PluginBinding(engine.context.getApplicationContext(),
                engine.dartExecutor.binaryMessenger, this, null, null, null);
    }

    public void add(EnginePluginListener plugin) {
        plugins.put(plugin.getClass(), plugin);
        plugin.onAttachedToEngine(pluginBinding);
        if (activityBinding != null && plugin instanceof ActivityAware) {
            ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
        }
    }

    public void attachToActivity(Activity activity) {
        activityBinding = new ActivityBindingImpl(activity);
        for (EnginePluginListener plugin : plugins.values()) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
            }
        }
    }

    public void detachFromActivity() {
        for (EnginePluginListener plugin : plugins.values()) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
        }
        activityBinding = null;
    }

    public void detachFromBroadcastReceiver() {
        broadcastReceiver = null;
    }

    /** Detaches from whatever component (activity, broadcast receiver) the engine is attached to. */
    public void detachFromComponent() {
        if (activityBinding != null) {
            detachFromActivity();
        }
        detachFromBroadcastReceiver();
    }
}
