// Stand-in for OkHttp WebSocketWriter: writes frames to the sink.
package zc;

import java.util.Random;

import ad.o_2;

/**
 * Writes no frames, unlike OkHttp's WebSocketWriter; it only stores settings.
 */
public final class i_2 {
    public final o_2 sink;
    public final Random random;
    public final boolean perMessageDeflate;
    public final boolean noContextTakeover;
    public final long minimumDeflateSize;

    public i_2(o_2 sink, Random random, boolean perMessageDeflate, boolean noContextTakeover, long minimumDeflateSize) {
        this.sink = sink;
        this.random = random;
        this.perMessageDeflate = perMessageDeflate;
        this.noContextTakeover = noContextTakeover;
        this.minimumDeflateSize = minimumDeflateSize;
    }
}
