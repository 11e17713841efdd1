// Stand-in for a CameraX holder of a config source.
package app.camera.provider;

import app.camera.config.Source;

public final class ProviderHolder {
    public final Source source;

    public ProviderHolder(Source source) {
        this.source = source;
    }
}
