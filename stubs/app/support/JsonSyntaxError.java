// Stand-in for the syntax error of ML Kit's bundled JSON reader.
package app.support;

public class JsonSyntaxError extends RuntimeException {
    public JsonSyntaxError(String message, Throwable cause) {
        super(message, cause);
    }
}
