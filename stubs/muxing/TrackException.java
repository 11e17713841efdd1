// Stand-in for a Media3-style MuxerException: adding a track or sample failed.
package muxing;

public class TrackException extends Exception {
    public TrackException(String message, Throwable cause) {
        super(message, cause);
    }
}
