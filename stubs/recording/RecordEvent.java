// Stand-in for CameraX VideoRecordEvent: an event of a recording.
package recording;

public class RecordEvent {
}
