// Stand-in for the Flutter embedding's EventChannel: registers its stream handler with the messenger.
package events;

import channels.BinaryMessenger;
import channels.EventListener;

public class EventChannel {
    public final BinaryMessenger messenger;
    public final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(EventListener handler) {
        if (handler == null) {
            messenger.streamHandlers.remove(name);
        } else {
            messenger.streamHandlers.put(name, handler);
        }
    }
}
