// Stand-in for CameraX SessionConfig.
package base;

public class SessionConfig {
}
