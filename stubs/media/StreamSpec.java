// Stand-in for a CameraX stream resource that is released when no longer used.
package media;

public interface StreamSpec {
    void release();
}
