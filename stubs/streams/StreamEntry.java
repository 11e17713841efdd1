// Stand-in for the Ably Flutter StreamsChannel stream: its sink and its stream handler.
package streams;

import channels.EventListener;

public final class StreamEntry {
    public final EventSinkImpl sink;
    public final EventListener handler;

    public StreamEntry(EventSinkImpl sink, EventListener handler) {
        this.sink = sink;
        this.handler = handler;
    }
}
