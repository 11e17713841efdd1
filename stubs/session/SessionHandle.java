// Stand-in for a camera-pipe session handle, released when its capture session closes.
package session;

public interface SessionHandle {
    void release();
}
