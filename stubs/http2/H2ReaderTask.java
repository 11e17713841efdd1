// Stand-in for OkHttp's Http2Connection.ReaderRunnable: the reader loop of a connection.
package http2;

public final class H2ReaderTask {
    public final Http2Session session;

    public H2ReaderTask(Http2Session session) {
        this.session = session;
    }
}
