// Stand-in for CameraX video's encoder callback: holds the sink its output goes to.
package media;

public class EncoderCallback {
    public final Object sink;

    public final int kind;
    public final Object encoder;
    public final Object completer;

    public EncoderCallback(Object sink) {
        this.sink = sink;
        this.kind = -1;
        this.encoder = null;
        this.completer = null;
    }

    // Kind 0 is the audio encoder's callback: it reports to the encoder and settles the encoding's completer.
    public EncoderCallback(int kind, Object encoder, Object completer) {
        this.sink = null;
        this.kind = kind;
        this.encoder = encoder;
        this.completer = completer;
    }
}
