// Stand-in for MapLibre's LocationEngineRequest: a interval, b priority, c displacement, d fastest interval.
package md;

public class d_2 {
    public final long a;
    public final int b;
    public final float c;
    public final long d;

    public d_2(long interval, int priority, float displacement, long fastestInterval) {
        this.a = interval;
        this.b = priority;
        this.c = displacement;
        this.d = fastestInterval;
    }
}
