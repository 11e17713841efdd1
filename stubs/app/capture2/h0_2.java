// Stand-in for a CameraX holder handed on unchanged to the dual-camera processing node.
package app.capture2;

public class h0_2 {
}
