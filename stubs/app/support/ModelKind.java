// Stand-in for the ML Kit telemetry model-kind enum.
package app.support;

public enum ModelKind {
    BASE_TRANSLATE
}
