// Stand-in for a Runnable of the camera plugin, merged by kind; kind 2 reports a camera error to the preview's provider.
package app.support;

public final class CameraErrorTask implements Runnable {
    public final int kind;
    public final PreviewSurfaceProvider provider;
    public final String description;

    public CameraErrorTask(int kind, PreviewSurfaceProvider provider, String description) {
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
