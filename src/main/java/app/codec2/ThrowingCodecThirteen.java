/*
 * Singleton whose a always throws t.x_2.f(object), ignoring object2.
 */
package app.codec2;

public final class ThrowingCodecThirteen implements c8.d_2 {
    public static final ThrowingCodecThirteen INSTANCE = new ThrowingCodecThirteen();

    static {
        Class<Payload> clazz = Payload.class;
        // Eleven k7.a.m layers over Payload.class, joined by k7.a.p indices 2 through 11 counting
        // outward from IndexedCodec(1).
        k7.a.s(k7.a.m(clazz, k7.a.p(k7.a.m(clazz, k7.a.p(k7.a.m(clazz, k7.a.p(k7.a.m(clazz, k7.a.p(k7.a.m(clazz, k7.a.p(k7.a.m(clazz, k7.a.p(k7.a.m(clazz, k7.a.p(k7.a.m(clazz, k7.a.p(k7.a.m(clazz, k7.a.p(k7.a.m(clazz, k7.a.p(k7.a.m(clazz, new IndexedCodec(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)));
    }

    @Override
    public final void a(Object object, Object object2) {
        throw t.x_2.f(object);
    }
}
