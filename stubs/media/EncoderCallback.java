// Stand-in for CameraX video's encoder callback: holds the sink its output goes to.
package media;

public class EncoderCallback {
    public final Object sink;

    public EncoderCallback(Object sink) {
        this.sink = sink;
    }
}
