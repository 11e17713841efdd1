// Stand-in for the Flutter embedding's BinaryMessenger.BinaryReply: receives the encoded reply (null for none).
package dart;

import java.nio.ByteBuffer;

public interface BinaryReply {
    void reply(ByteBuffer reply);
}
