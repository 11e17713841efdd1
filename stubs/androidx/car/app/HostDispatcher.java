// Stand-in for the Car App Library's HostDispatcher: sends a call to one of the host's services
// (dispatch(service, method, call)). The host stand-in listens through setHost; every call is also kept in
// order in calls.
package androidx.car.app;

import java.util.ArrayList;
import java.util.List;

public class HostDispatcher {
    /** The host side of the connection. */
    public interface Host {
        Object onHostCall(String service, String method, Object argument);
    }

    /** One call sent to the host. */
    public static final class Call {
        public final String service;
        public final String method;
        public final Object argument;

        Call(String service, String method, Object argument) {
            this.service = service;
            this.method = method;
            this.argument = argument;
        }
    }

    public final List<Call> calls = new ArrayList<>();
    public Host host;

    public void setHost(Host host) {
        this.host = host;
    }

    public Object dispatch(String service, String method, HostCall call) {
        Object argument = call.argument;
        synchronized (calls) {
            calls.add(new Call(service, method, argument));
        }
        Host current = host;
        return current != null ? current.onHostCall(service, method, argument) : null;
    }
}
