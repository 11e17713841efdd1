// Stand-in for CameraX Observable.Observer: receives each new value.
package config;

public interface EventObserver {
    void forwardResult(ObservedEvent event);
}
