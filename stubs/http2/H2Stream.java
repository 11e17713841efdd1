// Stand-in for OkHttp's Http2Stream: its write window and closing it with an error code.
package http2;

import java.io.IOException;

public class H2Stream {
    public long writeWindow;
    public H2ErrorCode errorCode;
    public IOException errorException;

    public void close(H2ErrorCode rstStatusCode, IOException cause) throws IOException {
        synchronized (this) {
            if (errorCode != null) {
                return;
            }
            errorCode = rstStatusCode;
            errorException = cause;
            notifyAll();
        }
    }
}
