// Stand-in for the Play services connected client: service() returns the bound service proxy.
package app.service;

public class ServiceClient {
    private final Object service;

    public ServiceClient(Object service) {
        this.service = service;
    }

    public Object service() {
        return service;
    }
}
