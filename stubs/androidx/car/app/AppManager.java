// Stand-in for the Car App Library's AppManager: the session's calls to the host's app service go
// through its dispatcher (field c).
package androidx.car.app;

public class AppManager {
    public final CarContext carContext;
    public final t_2 c;

    public AppManager(CarContext carContext, t_2 dispatcher) {
        this.carContext = carContext;
        this.c = dispatcher;
    }

    /** Asks the host to fetch the top screen's template again. */
    public void invalidate() {
        c.a("app", "invalidate", new HostCall(null));
    }
}
