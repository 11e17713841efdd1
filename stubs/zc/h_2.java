// Stand-in for OkHttp WebSocketReader: a() reads the next frame; end of stream closes the socket.
package zc;

import java.io.IOException;

import ad.p_2;

public final class h_2 {
    public final p_2 source;
    public final f_2 callback;
    public final boolean perMessageDeflate;
    public final boolean noContextTakeover;

    public h_2(p_2 source, f_2 callback, boolean perMessageDeflate, boolean noContextTakeover) {
        this.source = source;
        this.callback = callback;
        this.perMessageDeflate = perMessageDeflate;
        this.noContextTakeover = noContextTakeover;
    }

    public void a() throws IOException {
        if (source.in.read() == -1) {
            callback.s = 1006;
        }
    }
}
