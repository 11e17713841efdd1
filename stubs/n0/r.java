// Stand-in for the camera_android_camerax Preview ProxyApi that provides the preview surface.
package n0;

public class r {
    /** ML Kit telemetry role: the logging client (e6.e). */
    public Object n;
    /** ML Kit telemetry role: last telemetry log time (AtomicLong, -1 = never). */
    public Object o = new java.util.concurrent.atomic.AtomicLong(-1L);
}
