// Stand-in for the CameraX VideoEncoderSession: released when configuring the encoder fails.
package app.recording;

public interface EncoderSession {
    void release();
}
