/*
 * Final-field bundle of what a plugin receives: the application context and the messenger for
 * channels, plus a registry, renderer, view registry and services typed only as Object.
 */
package plugin.binding;

import android.content.Context;

import channels.BinaryMessenger;

public final class PluginBinding {
    public final BinaryMessenger binaryMessenger;
    public final Object surfaceRenderer;
    public final Object platformViewRegistry;
    public final Object services;
    public final Object pluginRegistry;
    public final Context applicationContext;

    /**
     * Parameter order differs from field order: pluginRegistry comes third, before
     * surfaceRenderer, so callers must follow this order.
     */
    public PluginBinding(
            Context context,
            BinaryMessenger messenger,
            Object pluginRegistry,
            Object surfaceRenderer,
            Object platformViewRegistry,
            Object services) {
        this.applicationContext = context;
        this.binaryMessenger = messenger;
        this.pluginRegistry = pluginRegistry;
        this.surfaceRenderer = surfaceRenderer;
        this.platformViewRegistry = platformViewRegistry;
        this.services = services;
    }
}
