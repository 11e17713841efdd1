// Stand-in for CameraX TargetConfig: the option keys for a use case's target class and target name.
package targets;

import config.OptionKey;

public final class TargetOptions {
    public static final OptionKey TARGET_CLASS = new OptionKey("camerax.core.target.class");
    public static final OptionKey TARGET_NAME = new OptionKey("camerax.core.target.name");

    private TargetOptions() {
    }
}
