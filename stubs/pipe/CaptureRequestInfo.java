// Stand-in for camera-pipe's capture request info (library internals).
package pipe;

public class CaptureRequestInfo {
}
