// Stand-in for the Ably Flutter plugin's message codec: holds the value writer it was built with.
package streams;

public final class MessageCodec {
    public final Object writer;

    public MessageCodec(Object writer) {
        this.writer = writer;
    }
}
