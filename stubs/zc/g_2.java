// Stand-in for OkHttp WebSocketExtensions: the negotiated permessage-deflate parameters.
package zc;

/**
 * Compares by identity, unlike OkHttp's data class, which compares fields.
 */
public final class g_2 {
    public final boolean a;
    public final Integer b;
    public final boolean c;
    public final Integer d;
    public final boolean e;
    public final boolean f;

    public g_2(boolean perMessageDeflate, Integer clientMaxWindowBits, boolean clientNoContextTakeover,
            Integer serverMaxWindowBits, boolean serverNoContextTakeover, boolean unknownValues) {
        this.a = perMessageDeflate;
        this.b = clientMaxWindowBits;
        this.c = clientNoContextTakeover;
        this.d = serverMaxWindowBits;
        this.e = serverNoContextTakeover;
        this.f = unknownValues;
    }
}
