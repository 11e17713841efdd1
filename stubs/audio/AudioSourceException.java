// Stand-in for CameraX AudioSourceAccessException: the audio source could not be used.
package audio;

public class AudioSourceException extends Exception {
    public AudioSourceException(String message) {
        super(message);
    }
}
