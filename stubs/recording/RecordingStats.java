// Stand-in for CameraX RecordingStats: the latest audio amplitude.
package recording;

public class RecordingStats {
    public double audioAmplitude;
}
