// Stand-in for CameraX camera/device information handed to UseCaseConfig.resolve.
package surface;

public interface DeviceInfo {
}
