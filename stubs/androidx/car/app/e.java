// Stand-in for a Car App Library host-call lambda, picked by kind: 2 hands the app's surface callback
// to setSurfaceListener for the given app manager.
package androidx.car.app;

public final class e extends HostCall {
    public final int kind;
    public final AppManager manager;

    public e(int kind, AppManager manager, Object argument) {
        super(argument);
        this.kind = kind;
        this.manager = manager;
    }
}
