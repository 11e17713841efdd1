// Stand-in for ML Kit's shared logging services: a = the logger's context, b = its telemetry client holder (n0.r).
package app.bridge;

public class w_2 {
    public final Object a;
    public final Object b;

    public w_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
