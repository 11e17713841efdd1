// Stand-in for a CameraX recording-state observer.
package recording;

public interface StateObserver {
}
