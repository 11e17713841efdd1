// Stand-in for the ML Kit telemetry ModelInfo: the values copied from its builder.
package app.support;

public final class ModelInfo {
    public final ModelKind kind;
    public final boolean succeeded;

    public ModelInfo(ModelInfoBuilder builder) {
        this.kind = builder.kind;
        this.succeeded = builder.succeeded;
    }
}
