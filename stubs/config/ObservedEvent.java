// Stand-in for the value an Observable passes to its observers (CameraX Observable.Observer.onNewData).
package config;

public interface ObservedEvent {
}
