// Stand-in for the CameraX processing node a capture service runs on: effectHolder holds its effect's surface
// processor node (null while no effect is set).
package pipeline;

import plugin.messaging.ResourceHolder;

public class ProcessingStage {
    public ResourceHolder effectHolder;
}
