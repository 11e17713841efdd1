// Stand-in for the Flutter embedding's MessageCodec: the codec a BasicMessageChannel (app.messaging.MessageChannel)
// uses for its messages. Messages stay in-process here, so nothing is encoded.
package app.bridge;

public interface PayloadCodec {
}
