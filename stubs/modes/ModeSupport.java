// Stand-in for camera-pipe's custom-mode support flag (library internals).
package modes;

public interface ModeSupport {
    boolean isEnabled();
}
