// Stand-in for okio BufferedSource: a source over an input stream.
package ad;

import java.io.IOException;
import java.io.InputStream;

public class p_2 implements v_2 {
    public final InputStream in;

    public p_2(InputStream in) {
        this.in = in;
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
