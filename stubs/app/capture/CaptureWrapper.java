// Stand-in for a CameraX wrapper around a config source.
package app.capture;

import app.camera.config.Source;

public final class CaptureWrapper {
    public final Source source;

    public CaptureWrapper(Source source) {
        this.source = source;
    }
}
