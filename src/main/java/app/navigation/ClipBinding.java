/*
 * Pairs a voice's clip file configuration with a ClipCatalog, both fixed at construction.
 */
package app.navigation;

public final class ClipBinding {

    public final NavigationClipConfig config;

    public final ClipCatalog track;

    public ClipBinding(NavigationClipConfig navigationClipConfig, ClipCatalog timedTextTrack) {
        this.config = navigationClipConfig;
        this.track = timedTextTrack;
    }
}
