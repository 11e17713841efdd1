// Stand-in for CameraX EncoderCallback.
package encoder;

public interface EncoderCallback {
    void onEncodeStart();
}
