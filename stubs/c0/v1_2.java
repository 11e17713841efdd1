// Stand-in for a CameraX use-case config passed to the processing node it builds.
package c0;

public class v1_2 {
}
