// Stand-in for the CameraX use case class that OptionsHolder names as its target class.
package camera;

public class CaptureUseCase {
}
