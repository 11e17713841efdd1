// Stand-in for an R8-merged Runnable of the camera plugin; kind 2 reports a camera error to the preview's provider.
package app.support;

public final class a implements Runnable {
    public final int kind;
    public final p1_2 provider;
    public final String description;

    public a(int kind, p1_2 provider, String description) {
        this.kind = kind;
        this.provider = provider;
        this.description = description;
    }

    @Override
    public void run() {
        if (kind != 2) {
            throw new IllegalStateException("Unknown kind " + kind);
        }
        provider.onCameraError(description);
    }
}
