// Stand-in for a library holder of a closeable resource.
package app.holder;

public final class Holder {
    public final Object closeable;

    public Holder(Object closeable) {
        this.closeable = closeable;
    }
}
