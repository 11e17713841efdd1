// Stand-in for CameraX's FocusMeteringResult: whether focus succeeded.
package i0;

public final class i0_2 {
    public final boolean focusSuccessful;

    public i0_2(boolean focusSuccessful) {
        this.focusSuccessful = focusSuccessful;
    }
}
