// Stand-in for firebase-encoders' EncodingException factory: the error thrown for a value no encoder can write.
package app.errors;

public final class ErrorFactory {
    private ErrorFactory() {
    }

    public static RuntimeException create(Object value) {
        return new IllegalArgumentException("Couldn't find encoder for type " + (value == null ? "null" : value.getClass().getCanonicalName()));
    }
}
