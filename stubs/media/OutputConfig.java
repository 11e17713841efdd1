// Stand-in for a CameraX video output configuration: holds its recording controller.
package media;

public class OutputConfig {
    public Object guidance;
}
