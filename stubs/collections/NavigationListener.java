// Stand-in for camera-pipe's set of registered camera availability listeners.
package collections;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.camera.quirk.CameraListener;

public final class NavigationListener {
    public final Set<CameraListener> listeners = new CopyOnWriteArraySet<>();

    public boolean add(CameraListener listener) {
        return listeners.add(listener);
    }

    public boolean remove(CameraListener listener) {
        return listeners.remove(listener);
    }
}
