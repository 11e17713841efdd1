// Stand-in for the CameraX capture step that runs the snapshot transform: service is the processor service.
package pipeline;

public class CaptureStep {
    public final Object service;

    public CaptureStep(Object service) {
        this.service = service;
    }
}
