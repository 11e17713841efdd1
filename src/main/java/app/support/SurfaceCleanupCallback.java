/*
 * Runs once a camera surface is finished with, releasing it and acting on the result, with `mode`
 * choosing between preview-request handling and processor texture cleanup. Each constructor fixes
 * the mode and what `owner` and `extra` hold.
 */
package app.support;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceCleanupCallback implements t2.a {
    public final int mode;
    public final Object owner;
    public final Surface surface;
    public final Object extra;

    public SurfaceCleanupCallback(z0.d_2 processor, SurfaceTexture surfaceTexture, Surface surface) {
        this.mode = 1;
        this.owner = processor;
        this.extra = surfaceTexture;
        this.surface = surface;
    }

    /**
     * Mode 0 releases the surface and treats result codes 0, 1, 3 and 4 as normal. Code 2 and any
     * unknown code send an error message through CameraErrorTask on the registrar's main thread.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                n0.r output = (n0.r) this.owner;
                PreviewSurfaceProvider request = (PreviewSurfaceProvider) this.extra;
                i0.j result = (i0.j) obj;
                output.getClass();
                this.surface.release();
                int code = result.a;
                if (!(code == 0 || code == 1 || code == 3 || code == 4)) {
                    String str = code + ": Attempt to provide a surface resulted with unrecognizable code.";
                    if (code == 2) {
                        str = code + ": Provided surface could not be used by the camera.";
                    }
                    request.api.registrar.runOnMainThread(new CameraErrorTask(2, request, str));
                    return;
                }
                return;
            default:
                z0.d_2 processor = (z0.d_2) this.owner;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.extra;
                i0.j frameResult = (i0.j) obj;
                // The frame listener is cleared before release so no frame callback reaches a
                // released texture. The processor's count `q` then drops by one before a() is
                // invoked.
                surfaceTexture.setOnFrameAvailableListener((SurfaceTexture.OnFrameAvailableListener) null);
                surfaceTexture.release();
                this.surface.release();
                processor.q--;
                processor.a();
                return;
        }
    }

    public SurfaceCleanupCallback(n0.r output, Surface surface, PreviewSurfaceProvider request) {
        this.mode = 0;
        this.owner = output;
        this.surface = surface;
        this.extra = request;
    }
}
