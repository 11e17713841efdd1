// Stand-in for the camera_android_camerax Pigeon message codec; kind picks which plugin codec it is.
package app.support;

public final class StrategyCodec implements app.bridge.PayloadCodec {
    public final int kind;

    public StrategyCodec(int kind) {
        this.kind = kind;
    }
}
