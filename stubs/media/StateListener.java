// Stand-in for a CameraX stream-state listener.
package media;

public interface StateListener {
    void onState(StreamState state);
}
