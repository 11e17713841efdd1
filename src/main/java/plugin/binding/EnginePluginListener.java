/*
 * Callbacks a plugin receives when it is attached to or detached from an engine.
 */
package plugin.binding;

public interface EnginePluginListener {
    void onAttachedToEngine(PluginBinding binding);
    void onDetachedFromEngine(PluginBinding binding);
}
