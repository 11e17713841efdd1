// Stand-in for the Flutter embedding's StandardMethodCodec over a message codec: encodes replies and decodes
// calls in a plain envelope (status byte 0 = success, 1 = error; UTF-8 text fields separated by NUL).
package channel;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import channels.MethodCall;

public class MethodCodec {
    public final Object messageCodec;

    public MethodCodec(Object messageCodec) {
        this.messageCodec = messageCodec;
    }

    /** A call is "method" or "method\0argument" in UTF-8. */
    public MethodCall decodeMethodCall(ByteBuffer message) {
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        String text = new String(bytes, StandardCharsets.UTF_8);
        int split = text.indexOf('\0');
        return split < 0 ? new MethodCall(text, null) : new MethodCall(text.substring(0, split), text.substring(split + 1));
    }

    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return envelope(0, result == null ? "" : String.valueOf(result));
    }

    public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
        return envelope(1, errorCode + '\0' + (errorMessage == null ? "" : errorMessage) + '\0'
                + (errorDetails == null ? "" : String.valueOf(errorDetails)));
    }

    private static ByteBuffer envelope(int status, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocateDirect(1 + bytes.length);
        buffer.put((byte) status).put(bytes);
        buffer.flip();
        return buffer;
    }
}
