// Stand-in for camera-pipe's AndroidFrameMetadata (obfuscated c0.q_2): wraps a camera2 CaptureResult (m).
package c0;

import android.hardware.camera2.CaptureResult;

public final class q_2 {
    public final CaptureResult m;

    public q_2(CaptureResult m) {
        this.m = m;
    }
}
