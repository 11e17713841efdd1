/*
 * INSTANCE exists before the static block calls k7.a.s, as static initializers run in textual
 * order.
 */
package app.codec2;

public final class ThrowingCodecNine implements c8.d_2 {
    public static final ThrowingCodecNine INSTANCE = new ThrowingCodecNine();

    static {
        Class<Payload> clazz = Payload.class;
        k7.a.s(k7.a.m(clazz, k7.a.p(k7.a.m(clazz, k7.a.p(k7.a.m(clazz, new IndexedCodec(1)), 2)), 3)));
    }

    @Override
    public final void a(Object object, Object object2) {
        // Never returns normally.
        throw t.x_2.f(object);
    }
}
