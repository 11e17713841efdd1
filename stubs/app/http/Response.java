// Stand-in for OkHttp's Response: status code and message.
package app.http;

public final class Response {
    public final int code;
    public final String message;

    public Response(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
