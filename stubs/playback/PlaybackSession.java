// Stand-in for a playback session: update records the state it is told.
package playback;

public class PlaybackSession {
    public PlaybackState state;

    public void update(PlaybackState state) {
        this.state = state;
    }
}
