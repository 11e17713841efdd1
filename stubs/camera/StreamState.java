// Stand-in for a CameraX stream state that an EventObserver forwards.
package camera;

import config.ObservedEvent;

public class StreamState implements ObservedEvent {
}
