// Stand-in for camera-pipe's batch processor: e takes the buffered batch and removes the items it handles.
package app.capture2;

import java.util.List;

public interface u_2 {
    void e(List<Object> batch);
}
