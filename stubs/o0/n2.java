// Stand-in for CameraX SurfaceConfig.ConfigType: the kind of stream in a surface combination.
package o0;

public enum n2 {
    PRIV,
    YUV
}
