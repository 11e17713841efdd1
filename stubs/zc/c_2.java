// Stand-in for OkHttp's web socket ping task: the socket's ping at a fixed interval.
package zc;

public final class c_2 implements Runnable {
    public final f_2 webSocket;
    public final long intervalNanos;

    public c_2(f_2 webSocket, long intervalNanos) {
        this.webSocket = webSocket;
        this.intervalNanos = intervalNanos;
    }

    @Override
    public void run() {
        webSocket.pingsSent++;
    }
}
