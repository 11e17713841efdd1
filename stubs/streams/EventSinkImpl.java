// Stand-in for the Ably Flutter StreamsChannel event sink of stream id: keeps what it is sent, in order.
package streams;

import java.util.ArrayList;
import java.util.List;

import channels.EventSink;

public final class EventSinkImpl implements EventSink {
    public final Object channel;
    public final long id;
    public final List<Object> events = new ArrayList<>();
    public boolean ended;

    public EventSinkImpl(Object channel, long id) {
        this.channel = channel;
        this.id = id;
    }

    @Override
    public void success(Object event) {
        if (!ended) {
            events.add(event);
        }
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        if (!ended) {
            events.add(new Object[] {errorCode, errorMessage, errorDetails});
        }
    }

    @Override
    public void endOfStream() {
        ended = true;
    }
}
