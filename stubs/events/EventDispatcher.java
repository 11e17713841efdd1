// Stand-in for a library event dispatcher: hands each message to its sink.
package events;

public class EventDispatcher {
    public final Sink sink;

    public EventDispatcher(Sink sink) {
        this.sink = sink;
    }

    public interface Sink {
        void deliver(Object message);
    }
}
