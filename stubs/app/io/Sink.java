// Stand-in for Okio's Sink: a closeable byte destination.
package app.io;

import java.io.Closeable;

public interface Sink extends Closeable {
}
