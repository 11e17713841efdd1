// Stand-in for the CameraX camera graph handed to the dual-camera processing node.
package e0;

public class p_2 {
}
