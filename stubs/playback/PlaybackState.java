// Stand-in for a playback state value that a PlaybackSession is updated to.
package playback;

public class PlaybackState {
}
