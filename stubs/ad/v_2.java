// Stand-in for okio Source: a closeable byte source.
package ad;

import java.io.Closeable;

public interface v_2 extends Closeable {
}
