// Stand-in for CameraX DefaultSurfaceProcessor's PendingSnapshot: JPEG quality, rotation and the completer to settle.
package surfaces;

import futures.RequestBody;

public final class SnapshotRequest {
    public final int jpegQuality;
    public final int rotationDegrees;
    public final RequestBody completer;

    public SnapshotRequest(int jpegQuality, int rotationDegrees, RequestBody completer) {
        this.jpegQuality = jpegQuality;
        this.rotationDegrees = rotationDegrees;
        this.completer = completer;
    }
}
