// Stand-in for a CameraX lazily created config.
package app.camera.config;

import java.util.function.Supplier;

public final class ConfigFuture {
    public final Supplier<Config> lazyValue;

    public ConfigFuture(Supplier<Config> lazyValue) {
        this.lazyValue = lazyValue;
    }
}
