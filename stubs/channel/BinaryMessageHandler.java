// Stand-in for the Flutter embedding's BinaryMessenger.BinaryMessageHandler: takes a message from Dart and replies.
package channel;

import java.nio.ByteBuffer;

import dart.BinaryReply;

public interface BinaryMessageHandler {
    void onMessage(ByteBuffer message, BinaryReply reply);
}
