// Stand-in for okio BufferedSink: a sink over an output stream.
package ad;

import java.io.IOException;
import java.io.OutputStream;

public class o_2 implements t_2 {
    public final OutputStream out;

    public o_2(OutputStream out) {
        this.out = out;
    }

    @Override
    public void close() throws IOException {
        out.close();
    }
}
