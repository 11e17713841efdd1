// Stand-in for CameraX's CameraIdentifier (obfuscated i0.s_2): the camera's system id.
package i0;

public class s_2 {
    public final String id;

    public s_2(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "CameraIdentifier(" + id + ")";
    }
}
