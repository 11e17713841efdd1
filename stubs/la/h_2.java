// Stand-in for the Flutter plugin's main-thread EventSink wrapper: passes every event on to the wrapped sink.
package la;

import channels.EventSink;

public final class h_2 implements EventSink {
    public final EventSink sink;

    public h_2(EventSink sink) {
        this.sink = sink;
    }

    @Override
    public void success(Object event) {
        sink.success(event);
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        sink.error(errorCode, errorMessage, errorDetails);
    }

    @Override
    public void endOfStream() {
        sink.endOfStream();
    }

    /** error, with the message given as any object (its string form is sent). */
    public void b(String errorCode, Object errorMessage, Object errorDetails) {
        sink.error(errorCode, errorMessage == null ? null : errorMessage.toString(), errorDetails);
    }
}
