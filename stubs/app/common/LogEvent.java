// Stand-in for the ML Kit telemetry event builder; carries the model info of a model operation.
package app.common;

import app.support.ModelInfo;

public final class LogEvent {
    public ModelInfo modelInfo;
}
