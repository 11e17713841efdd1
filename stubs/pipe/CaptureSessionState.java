// Stand-in for camera-pipe's capture session state (library internals): lazily known mode support,
// custom mode and parameter maps.
package pipe;

import kotlin.Lazy;

public class CaptureSessionState {
    public Lazy modeSupport;
    public Lazy customMode;
    public Lazy parameters;
    public Lazy extraParameters;
}
