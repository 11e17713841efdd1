/*
 * Singleton; its static block hands k7.a.m(Payload.class, IndexedCodec(1)) to k7.a.s, and a always
 * throws t.x_2.f(object).
 */
package app.codec2;

public final class ThrowingCodecEight implements c8.d_2 {
    public static final ThrowingCodecEight INSTANCE = new ThrowingCodecEight();

    static {
        k7.a.s(k7.a.m(Payload.class, new IndexedCodec(1)));
    }

    @Override
    public final void a(Object object, Object object2) {
        throw t.x_2.f(object);
    }
}
