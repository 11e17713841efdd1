// Stand-in for CameraX's Camera2CameraControlImpl: a camera control whose k is its Camera2CameraControl.
package t;

public class c_2 implements o0.a0_2 {
    public final Object k;

    public c_2(Object camera2CameraControl) {
        this.k = camera2CameraControl;
    }

    @Override
    public o0.a0_2 a() {
        return this;
    }
}
