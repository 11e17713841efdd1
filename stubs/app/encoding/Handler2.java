// Stand-in for firebase-encoders' ObjectEncoder: fail(value, context) encodes value into the encoder context.
package app.encoding;

public interface Handler2 {
    void fail(Object value, Object context);
}
