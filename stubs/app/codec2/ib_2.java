// Stand-in for OkHttp's header helpers: b checks a name, c a value, a appends the pair to a Headers.Builder.
package app.codec2;

public final class ib_2 {
    private ib_2() {
    }

    public static void b(String name) {
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c <= ' ' || c >= 127) {
                throw new IllegalArgumentException("Unexpected char " + (int) c + " at " + i + " in header name: " + name);
            }
        }
    }

    public static void c(String value, String name) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c != '\t' && (c < ' ' || c >= 127)) {
                throw new IllegalArgumentException("Unexpected char " + (int) c + " at " + i + " in " + name + " value");
            }
        }
    }

    public static void a(jc.q_2 headers, String name, String value) {
        headers.namesAndValues.add(name);
        headers.namesAndValues.add(value.trim());
    }
}
