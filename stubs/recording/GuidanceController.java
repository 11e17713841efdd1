// Stand-in for the CameraX recording controller an OutputConfig refers to (unrelated to the app's voice guidance).
package recording;

public class GuidanceController {
}
