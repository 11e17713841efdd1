// Stand-in for a playback operation: active while it has not finished.
package playback;

public class PlaybackOperation {
    public boolean active = true;
}
