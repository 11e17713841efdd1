// Stand-in for the Flutter embedding's GeneratedPluginRegister: registers the app's generated plugin list
// with the engine.
package app.codec2;

import app.navigation.NavigationPlugin;

import core.FlutterEngine;

public final class ma_2 {
    /** registerGeneratedPlugins */
    public static void a(FlutterEngine flutterEngine) {
        flutterEngine.registry.add(new NavigationPlugin());
    }
}
