// Stand-in for CameraX's GL renderer input format: the default texture input or YUV input.
package gl;

public enum InputFormat {
    DEFAULT,
    YUV
}
