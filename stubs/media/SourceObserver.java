// Stand-in for a CameraX video-source observer.
package media;

public interface SourceObserver {
}
