// Stand-in for a CameraX recording's state: holds the listener its events go to.
package recording;

import java.util.function.Consumer;

public class StopState {
    public final Consumer<RecordEvent> listener;

    public StopState(Consumer<RecordEvent> listener) {
        this.listener = listener;
    }
}
