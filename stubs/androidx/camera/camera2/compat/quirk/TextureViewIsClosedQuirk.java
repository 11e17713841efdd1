// Stand-in for CameraX camera2 TextureViewIsClosedQuirk: a device quirk marker added to the camera's quirk list.
package androidx.camera.camera2.compat.quirk;

public class TextureViewIsClosedQuirk {
}
