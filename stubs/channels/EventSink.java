// Stand-in for the Flutter embedding's EventChannel.EventSink.
package channels;

public interface EventSink {
    void success(Object event);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void endOfStream();
}
