// Stand-in for Ably's OkHttp WebSocket client: the client, request and listener it connects with; kind is its R8 merge id.
package plugin.messaging;

public class WebSocketClient {
    public final jc.x_2 client;
    public final n7.o_2 request;
    public final x9.v_2 listener;
    public final int kind;

    public WebSocketClient(jc.x_2 client, n7.o_2 request, x9.v_2 listener, int kind) {
        this.client = client;
        this.request = request;
        this.listener = listener;
        this.kind = kind;
    }
}
