// Stand-in for OkHttp RealWebSocket.Message: a queued binary frame.
package websocket;

import bytestring.ByteString;

public final class QueuedMessage {
    public final ByteString data;

    public QueuedMessage(ByteString data) {
        this.data = data;
    }
}
