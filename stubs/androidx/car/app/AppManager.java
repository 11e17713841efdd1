// Stand-in for the Car App Library's AppManager: the session's calls to the host's app service go
// through its host dispatcher.
package androidx.car.app;

public class AppManager {
    public final CarContext carContext;
    public final HostDispatcher hostDispatcher;

    public AppManager(CarContext carContext, HostDispatcher dispatcher) {
        this.carContext = carContext;
        this.hostDispatcher = dispatcher;
    }

    /** Asks the host to fetch the top screen's template again. */
    public void invalidate() {
        hostDispatcher.dispatch("app", "invalidate", new HostCall(null));
    }
}
