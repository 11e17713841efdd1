// Stand-in for a CameraX stream state reported to a StateListener.
package media;

public class StreamState {
}
