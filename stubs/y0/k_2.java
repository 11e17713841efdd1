// Stand-in for CameraX DualSurfaceProcessorNode's surface-to-output function: given the edge's surface it yields
// (as a finished future) the SurfaceOutput for it, with the format and both input configs.
package y0;

public final class k_2 {
    public final processing.SurfaceEdge edge;
    public final processing.SettableSurface settableSurface;
    public final int format;
    public final i0.h_2 primary;
    public final i0.h_2 secondary;

    public k_2(processing.SurfaceEdge edge, processing.SettableSurface settableSurface, int format, i0.h_2 primary,
            i0.h_2 secondary) {
        this.edge = edge;
        this.settableSurface = settableSurface;
        this.format = format;
        this.primary = primary;
        this.secondary = secondary;
    }

    public f7.c_2 apply(Object surface) {
        return t0.f_2.d(new Output(surface, format, primary, secondary));
    }

    /** The dual SurfaceOutput: the surface, its format and the primary and secondary input configs. */
    public static final class Output extends surface.SurfaceOutput {
        public final Object surface;
        public final int format;
        public final i0.h_2 primary;
        public final i0.h_2 secondary;

        public Output(Object surface, int format, i0.h_2 primary, i0.h_2 secondary) {
            this.surface = surface;
            this.format = format;
            this.primary = primary;
            this.secondary = secondary;
        }
    }
}
