package app.navigation;

/**
 * Pairs a clip config with its timed-text track. PrepareAudioTask opens config.audio.
 */
public final class ClipBinding {

    public final NavigationClipConfig config;

    public final TimedTextTrack track;

    public ClipBinding(NavigationClipConfig navigationClipConfig, TimedTextTrack timedTextTrack) {
        this.config = navigationClipConfig;
        this.track = timedTextTrack;
    }
}
