// Stand-in for a CameraX camera source (variant 6 holder's camera).
package surface;

public class CameraSource {
}
