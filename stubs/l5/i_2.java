// Stand-in for OkHttp RealWebSocket.Streams: the upgraded connection's source (o) and sink (p).
package l5;

import ad.u_2;

public final class i_2 {
    public final Object o;
    public final Object p;

    public i_2(u_2 exchange) {
        this.o = exchange.source;
        this.p = exchange.sink;
    }
}
