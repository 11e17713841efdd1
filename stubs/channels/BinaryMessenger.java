// Stand-in for the Flutter embedding's BinaryMessenger: routes channel traffic inside this process,
// by channel name, to the handlers that MethodChannel and EventChannel register.
package channels;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
    public final Map<String, MethodCallHandler> methodHandlers = new HashMap<>();
    public final Map<String, EventListener> streamHandlers = new HashMap<>();
    /** BasicMessageChannel handlers (la.b_2), by channel name. */
    public final Map<String, Object> messageHandlers = new HashMap<>();

    /** Plays the Dart side: invokes a method on a channel and hands the reply to result. */
    public void invokeMethod(String channel, String method, Object arguments, MethodResult result) {
        MethodCallHandler handler = methodHandlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(new MethodCall(method, arguments), result);
        }
    }

    /** Plays the Dart side of listen and cancel on an event channel. */
    public void listen(String channel, Object arguments, EventSink sink) {
        streamHandlers.get(channel).onListen(arguments, sink);
    }

    public void cancel(String channel, Object arguments) {
        streamHandlers.get(channel).onCancel(arguments);
    }
}
