// Stand-in for okio Sink: a closeable byte sink.
package ad;

import java.io.Closeable;

public interface t_2 extends Closeable {
}
