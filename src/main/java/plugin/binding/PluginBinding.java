package plugin.binding;

import android.content.Context;

import app.translate.CarBridge;
import app.translate.TranslateModelManager;

import io.flutter.embedding.engine.renderer.j;
import io.flutter.plugin.platform.n_2;

import channels.MessageBus;

/**
 * Engine-side objects handed to a plugin. Every field is final and set once here; constructor
 * order differs from declaration order.
 */
public final class PluginBinding {
    public final CarBridge messenger;
    public final j surfaceRenderer;
    public final n_2 platformViewRegistry;
    public final TranslateModelManager services;
    public final MessageBus pluginRegistry;
    public final Context context;

    public PluginBinding(
            Context context,
            CarBridge messenger,
            MessageBus pluginRegistry,
            j surfaceRenderer,
            n_2 platformViewRegistry,
            TranslateModelManager services) {
        this.context = context;
        this.messenger = messenger;
        this.pluginRegistry = pluginRegistry;
        this.surfaceRenderer = surfaceRenderer;
        this.platformViewRegistry = platformViewRegistry;
        this.services = services;
    }
}
