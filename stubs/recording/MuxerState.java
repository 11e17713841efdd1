// Stand-in for a recording's muxer holder: the muxer and whether it was released.
package recording;

public final class MuxerState {
    public final Object muxer;
    public volatile boolean released;

    public MuxerState(Object muxer) {
        this.muxer = muxer;
    }
}
