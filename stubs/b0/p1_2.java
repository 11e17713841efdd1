// Stand-in for a CameraX camera-settings holder: handed on unchanged to the processing node it configures.
package b0;

public class p1_2 {
}
