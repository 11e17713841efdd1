// Stand-in for Ably's WebSocketTransport: the connection manager that owns it.
package transport;

public class Transport {
    public final Object owner;

    public Transport(Object owner) {
        this.owner = owner;
    }
}
