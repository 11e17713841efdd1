// Stand-in for OkHttp RealWebSocket: the socket state the upgrade response handler sets up.
package zc;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import ad.u_2;
import jc.b0_2;

public class f_2 {
    public static final List ONLY_HTTP1 = Collections.singletonList(http.Protocol.HTTP_1_1);

    /** The upgrade call. */
    public nc.o_2 a;
    public final Object taskRunner;
    public final routing.NavigationRoute request;
    public final Object listener;
    public final long closeTimeout;
    /** Sec-WebSocket-Key: 16 random bytes, base64. */
    public final String key;
    public boolean failed;
    public boolean enqueuedClose;
    public long queueSize;
    public final Random b;
    /** Ping interval in milliseconds; 0 disables pings. */
    public final long c;
    public g_2 d;
    public final long e_2;
    public nc.q_2 i;
    public h_2 j;
    public i_2 k;
    public final mc.c_2 l = new mc.c_2();
    public String m;
    public l5.i_2 n;
    /** Messages queued before the writer exists. */
    public final ArrayDeque<Object> p = new ArrayDeque<>();
    /** Close code received from the peer, -1 while open. */
    public int s = -1;
    public int pingsSent;
    public Exception failure;
    public int closeCode = -1;
    public String closeReason;
    public int writesRun;

    public f_2(Object taskRunner, routing.NavigationRoute request, Object listener, Random random, long pingIntervalMillis,
            long closeTimeout, long minimumDeflateSize) {
        this.taskRunner = taskRunner;
        this.request = request;
        this.listener = listener;
        this.b = random;
        this.c = pingIntervalMillis;
        this.closeTimeout = closeTimeout;
        this.e_2 = minimumDeflateSize;
        byte[] nonce = new byte[16];
        random.nextBytes(nonce);
        this.key = Base64.getEncoder().encodeToString(nonce);
    }

    /** checkUpgradeSuccess: the response's exchange streams, or IOException when it has none. */
    public u_2 a(b0_2 response) throws IOException {
        if (response.t == null) {
            throw new IOException("Web Socket exchange missing: bad interceptor?");
        }
        return response.t;
    }

    /** failWebSocket. */
    public static void c(f_2 webSocket, Exception exception, int flags) {
        webSocket.failure = exception;
        webSocket.failed = true;
    }

    /** close: records the code and reason; false when already closing. */
    public synchronized boolean b(int code, String reason) {
        if (closeCode != -1) {
            return false;
        }
        closeCode = code;
        closeReason = reason;
        enqueuedClose = true;
        return true;
    }

    /** runWriter: drains the queue into the writer. */
    public synchronized void e() {
        writesRun++;
        p.clear();
    }

    /** Ends the reader loop: marks the socket closed. */
    public void d() {
        if (s == -1) {
            s = closeCode != -1 ? closeCode : 1006;
        }
    }
}
