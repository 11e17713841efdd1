// Stand-in for OkHttp's Http2Connection: name, listener, writer, peer settings, open streams and
// its task queue.
package http2;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class Http2Session {
    public interface Listener {
        void onStream(H2Stream stream) throws IOException;

        void onSettings(Http2Session session, H2Settings settings);
    }

    /** Stand-in for OkHttp's Http2Writer: frames written to the peer. */
    public static class Writer {
        public H2Settings appliedSettings;
        public int pings;

        public synchronized void applySettings(H2Settings settings) throws IOException {
            appliedSettings = settings;
        }

        /** Writes a PING frame with its two payload ints. */
        public synchronized void write(int payload1, int payload2, boolean ack) throws IOException {
            // This only counts the ping and writes no frame.
            pings++;
        }
    }

    public final String name;
    public final Listener listener;
    public final Writer writer = new Writer();
    public final Object taskQueue = new Object();
    public final Map<Integer, H2Stream> streams = new LinkedHashMap<>();
    public H2Settings peerSettings = new H2Settings();
    public boolean closed;
    public IOException closeCause;

    public Http2Session(String name, Listener listener) {
        this.name = name;
        this.listener = listener;
    }

    /**
     * This only marks the session closed and closes its streams; OkHttp's close also sends GOAWAY
     * and closes the writer and socket.
     */
    public void close(H2ErrorCode connectionCode, H2ErrorCode streamCode, IOException cause) {
        H2Stream[] open;
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
            closeCause = cause;
            open = streams.values().toArray(new H2Stream[0]);
            streams.clear();
        }
        for (H2Stream stream : open) {
            try {
                stream.close(streamCode, cause);
            } catch (IOException ignored) {
            }
        }
    }
}
