// Stand-in for CameraX's CameraControlInternal: a() is getImplementation, the control it wraps (or itself).
package o0;

public interface a0_2 {
    a0_2 a();
}
