// Stand-in for camera-pipe's API 31 helpers that build a multi-resolution InputConfiguration.
package app.camera.quirk;

import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.MultiResolutionStreamInfo;
import android.os.Build;

import java.util.List;

public final class MultiResolutionInputs {
    private MultiResolutionInputs() {
    }

    public static void ensureSupported() {
        if (Build.VERSION.SDK_INT < 31) {
            throw new IllegalStateException("Multi-resolution input requires API 31");
        }
    }

    public static MultiResolutionStreamInfo createStreamInfo(int width, int height, String physicalCameraId) {
        return new MultiResolutionStreamInfo(width, height, physicalCameraId);
    }

    public static InputConfiguration createConfiguration(int format, List infos) {
        return new InputConfiguration((List<MultiResolutionStreamInfo>) infos, format);
    }
}
