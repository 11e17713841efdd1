// Stand-in for OkHttp HttpMethod: a tells whether a method may carry a request body.
package app.codec2;

public final class kc_2 {
    private kc_2() {
    }

    public static boolean a(String method) {
        return !(method.equals("GET") || method.equals("HEAD"));
    }
}
