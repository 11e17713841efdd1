// Stand-in for a CameraX state observer: registered with an ObserverOwner.
package observers;

public interface ChangeObserver {
}
