// Stand-in for a CameraX state repository interface (implemented by c0.q1_2).
package app.camera.quirk;

public interface r1_2 {
}
