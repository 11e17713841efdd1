// Stand-in for the Flutter embedding's BasicMessageChannel: a named channel on a BinaryMessenger; the handler set here
// receives the channel's messages (registered with the messenger by channel name). I is the obfuscated name of
// setMessageHandler.
package app.messaging;

import app.bridge.PayloadCodec;
import channels.BinaryMessenger;

public class MessageChannel {
    public final BinaryMessenger messenger;
    public final String name;
    public final PayloadCodec codec;
    public final Object taskQueue;

    public MessageChannel(BinaryMessenger messenger, String name, PayloadCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    public void setMessageHandler(la.b_2 handler) {
        if (handler == null) {
            messenger.messageHandlers.remove(name);
        } else {
            messenger.messageHandlers.put(name, handler);
        }
    }

    /** Plays the other side's delivery: hands the message to the handler registered under the name; no handler replies null. */
    public void send(Object message, i.m_2 reply) {
        la.b_2 handler = (la.b_2) messenger.messageHandlers.get(name);
        if (handler != null) {
            handler.h(message, reply != null ? reply : ignored -> { });
        } else if (reply != null) {
            reply.x(null);
        }
    }

    public void I(la.b_2 handler) {
        setMessageHandler(handler);
    }
}
