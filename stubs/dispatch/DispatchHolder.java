// Stand-in for a library holder of the registry results are delivered to.
package dispatch;

public final class DispatchHolder {
    public final Object registry;

    public DispatchHolder(Object registry) {
        this.registry = registry;
    }
}
