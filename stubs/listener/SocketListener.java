// Stand-in for OkHttp WebSocketListener (the Ably transport's listener).
package listener;

public interface SocketListener {
}
