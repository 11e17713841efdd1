// Stand-in for the Flutter embedding's ActivityAware: a plugin told when an activity attaches to or detaches from its engine.
package lifecycle;

public interface ActivityAware {
    void onAttachedToActivity(ActivityPluginBinding binding);

    void onDetachedFromActivityForConfigChanges();

    void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding);

    void onDetachedFromActivity();
}
