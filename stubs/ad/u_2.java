// Stand-in for OkHttp's exchange streams of an upgraded connection: a() = source, l() = sink.
package ad;

import java.io.Closeable;
import java.io.IOException;

public class u_2 implements Closeable {
    public final p_2 source;
    public final o_2 sink;

    public u_2(p_2 source, o_2 sink) {
        this.source = source;
        this.sink = sink;
    }

    public v_2 a() {
        return source;
    }

    public t_2 l() {
        return sink;
    }

    @Override
    public void close() throws IOException {
        source.close();
        sink.close();
    }
}
