// Stand-in for a CameraX camera2 capture session that is attached to no camera device: it takes no captures.
package y;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Handler;
import android.view.Surface;

import java.util.List;

public class t1_2 extends CameraCaptureSession {
    @Override
    public CameraDevice getDevice() {
        // Null here; a real session returns the camera device that created it.
        return null;
    }

    @Override
    public void prepare(Surface surface) {
    }

    @Override
    public void prepare(int maxCount, Surface surface) {
    }

    @Override
    public void tearDown(Surface surface) {
    }

    @Override
    public void finalizeOutputConfigurations(List<OutputConfiguration> outputConfigs) {
    }

    @Override
    public int capture(CaptureRequest request, CaptureCallback listener, Handler handler) throws CameraAccessException {
        // This stub throws CAMERA_DISCONNECTED here and in the other capture calls; a real session
        // submits the request and returns a sequence id.
        throw new CameraAccessException(CameraAccessException.CAMERA_DISCONNECTED);
    }

    @Override
    public int captureBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) throws CameraAccessException {
        throw new CameraAccessException(CameraAccessException.CAMERA_DISCONNECTED);
    }

    @Override
    public int setRepeatingRequest(CaptureRequest request, CaptureCallback listener, Handler handler) throws CameraAccessException {
        throw new CameraAccessException(CameraAccessException.CAMERA_DISCONNECTED);
    }

    @Override
    public int setRepeatingBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) throws CameraAccessException {
        throw new CameraAccessException(CameraAccessException.CAMERA_DISCONNECTED);
    }

    @Override
    public void stopRepeating() {
    }

    @Override
    public void abortCaptures() {
    }

    @Override
    public boolean isReprocessable() {
        return false;
    }

    @Override
    public Surface getInputSurface() {
        return null;
    }

    @Override
    public void close() {
    }
}
