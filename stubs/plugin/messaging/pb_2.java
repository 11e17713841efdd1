// Stand-in for ML Kit's built inference stats, from a c0_2.
package plugin.messaging;

public class pb_2 {
    public final long durationMs;
    public final ac_2 errorCode;
    public final boolean modelReady;

    public pb_2(c0_2 builder) {
        this.durationMs = builder.m;
        this.errorCode = builder.n;
        this.modelReady = builder.o;
    }
}
