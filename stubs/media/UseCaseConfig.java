// Stand-in for CameraX UseCaseConfig: resolves the use case's stream spec for a device and size range.
package media;

import android.util.Size;

import surface.DeviceInfo;
import surface.ResolvedSpec;

public interface UseCaseConfig {
    ResolvedSpec resolve(DeviceInfo deviceInfo, Size minSize, Size maxSize);
}
