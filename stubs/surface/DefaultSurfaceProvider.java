// Stand-in for the CameraX default surface provider.
package surface;

public class DefaultSurfaceProvider extends SurfaceProvider {
}
