// Stand-in for the ML Kit telemetry ModelInfo builder: the model kind and whether the operation succeeded.
package app.support;

public final class ModelInfoBuilder {
    public ModelKind kind;
    public boolean succeeded;
}
