// Stand-in for the Flutter embedding's MethodChannel: registers its handler with the messenger.
package channels;

public class MethodChannel {
    public final BinaryMessenger messenger;
    public final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public channel.MethodCodec codec;

    public MethodChannel(BinaryMessenger messenger, String name, channel.MethodCodec codec) {
        this(messenger, name);
        this.codec = codec;
    }

    /** Calls the Dart side; no Dart code runs here, so the method is not implemented there. */
    public void invokeMethod(String method, Object arguments, MethodResult result) {
        if (result != null) {
            result.notImplemented();
        }
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        if (handler == null) {
            messenger.methodHandlers.remove(name);
        } else {
            messenger.methodHandlers.put(name, handler);
        }
    }
}
