// Stand-in for CameraX AudioSource.AudioSourceCallback.
package encoder;

public interface AudioCallback {
}
