// Stand-in for Ably's WebSocketTransport listener: its transport and the opened notification.
package transport;

public class TransportListener {
    public final Transport transport;
    public boolean opened;

    public TransportListener(Transport transport) {
        this.transport = transport;
    }

    public void notifyOpened() {
        opened = true;
    }
}
