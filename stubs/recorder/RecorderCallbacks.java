// Stand-in for CameraX Recorder's audio-source callbacks: recording stats and the error consumer.
package recorder;

import recording.ErrorConsumer;
import recording.RecordingStats;

public class RecorderCallbacks {
    public final RecordingStats stats;
    public final ErrorConsumer errorConsumer;

    public RecorderCallbacks(RecordingStats stats, ErrorConsumer errorConsumer) {
        this.stats = stats;
        this.errorConsumer = errorConsumer;
    }
}
