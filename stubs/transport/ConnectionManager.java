// Stand-in for Ably's ConnectionManager: the transport currently in use.
package transport;

public class ConnectionManager {
    public Transport activeTransport;
}
