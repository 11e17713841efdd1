// Stand-in for CameraX SurfaceProcessorNode.In: the input edge and the wanted outputs.
package processing;

import java.util.List;

public class TransformInput {
    public final SurfaceEdge inputEdge;
    public final List outputConfigs;

    public TransformInput(SurfaceEdge inputEdge, List outputConfigs) {
        this.inputEdge = inputEdge;
        this.outputConfigs = outputConfigs;
    }
}
