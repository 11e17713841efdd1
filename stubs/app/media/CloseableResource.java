// Stand-in for a CameraX resource closed when its future fails.
package app.media;

public interface CloseableResource {
    void close();
}
