// Stand-in for a CameraX capture config as the snapshot step reads it: its option set and the keys for JPEG
// quality and rotation.
package config;

public class ProcessingInfo {
    public static final OptionKey JPEG_QUALITY = new OptionKey("camerax.core.captureConfig.jpegQuality");
    public static final OptionKey ROTATION_DEGREES = new OptionKey("camerax.core.captureConfig.rotation");

    public final ConfigSource config;

    public ProcessingInfo(ConfigSource config) {
        this.config = config;
    }
}
