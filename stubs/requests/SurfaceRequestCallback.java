// Stand-in for a CameraX merged Runnable: kind 1 refuses the surface request.
package requests;

import surface.SurfaceRequest;

public final class SurfaceRequestCallback implements Runnable {
    public final SurfaceRequest request;
    public final int kind;

    public SurfaceRequestCallback(SurfaceRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        request.willNotProvideSurface();
    }
}
