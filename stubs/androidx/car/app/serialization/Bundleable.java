// Stand-in for the Car App Library's Bundleable: a model object packed to be sent to the host. The
// host stand-in runs in the same process, so the object itself is kept and handed out by get().
package androidx.car.app.serialization;

public final class Bundleable {
    private final Object object;

    public Bundleable(Object object) throws BundlerException {
        if (object == null) {
            throw new BundlerException("Cannot bundle a null object");
        }
        this.object = object;
    }

    public Object get() {
        return object;
    }
}
