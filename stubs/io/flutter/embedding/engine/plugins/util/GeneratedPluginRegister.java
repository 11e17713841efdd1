// Stand-in for the Flutter embedding's GeneratedPluginRegister: registers the app's generated plugin list
// with the engine.
package io.flutter.embedding.engine.plugins.util;

import app.navigation.NavigationPlugin;

import core.FlutterEngine;

public final class GeneratedPluginRegister {
    public static void registerGeneratedPlugins(FlutterEngine flutterEngine) {
        flutterEngine.registry.add(new NavigationPlugin());
    }
}
