// Stand-in for OkHttp's HTTP/2 Settings: up to 10 values, with a bit mask of those that are set.
package http2;

public final class H2Settings {
    public static final int INITIAL_WINDOW_SIZE = 7;
    public static final int DEFAULT_INITIAL_WINDOW_SIZE = 65535;

    public int mask;
    public final int[] values = new int[10];

    public H2Settings set(int id, int value) {
        if (id >= 0 && id < values.length) {
            mask |= 1 << id;
            values[id] = value;
        }
        return this;
    }

    public int windowSize() {
        return (mask & (1 << INITIAL_WINDOW_SIZE)) != 0 ? values[INITIAL_WINDOW_SIZE] : DEFAULT_INITIAL_WINDOW_SIZE;
    }
}
