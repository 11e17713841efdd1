// Stand-in for CameraX Recorder's audio error consumer.
package recording;

public interface ErrorConsumer {
    void accept(Throwable error);
}
