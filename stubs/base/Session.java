// Stand-in for a CameraX capture session handle.
package base;

public class Session {
}
