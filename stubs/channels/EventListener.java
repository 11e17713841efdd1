// Stand-in for the Flutter embedding's EventChannel.StreamHandler.
package channels;

public interface EventListener {
    void onListen(Object arguments, EventSink events);

    void onCancel(Object arguments);
}
