// Stand-in for camera-pipe's custom operating mode (library internals).
package modes;

public class CustomMode {
    public int operatingMode;
}
