// Stand-in for OkHttp's web socket writer task: runs the socket's queued writes.
package nc;

public final class q_2 implements Runnable {
    public final zc.f_2 webSocket;

    public q_2(zc.f_2 webSocket) {
        this.webSocket = webSocket;
    }

    @Override
    public void run() {
        webSocket.e();
    }
}
