// Stand-in for the CameraX stream spec a UseCaseConfig resolves to.
package surface;

public interface ResolvedSpec {
}
