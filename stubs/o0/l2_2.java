// Stand-in for CameraX SurfaceConfig.ConfigSize: the size class of a stream in a surface combination.
package o0;

public enum l2_2 {
    S720P_16_9,
    S1080P_16_9,
    S1080P_4_3,
    S1440P_16_9,
    UHD,
    X_VGA,
    MAXIMUM_16_9,
    MAXIMUM_4_3
}
