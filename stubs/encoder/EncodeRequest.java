// Stand-in for a pending CameraX encoder input request.
package encoder;

public class EncodeRequest {
}
