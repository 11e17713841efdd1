// Stand-in for firebase-encoders' ObjectEncoder under its obfuscated name (a = encode): one concept with app.encoding.Handler2.
package c8;

import app.encoding.Handler2;

public interface d_2 extends Handler2 {
    void a(Object value, Object context);

    @Override
    default void fail(Object value, Object context) {
        a(value, context);
    }
}
