// Stand-in for the ML Kit telemetry event-name enum (translate model download and delete).
package app.support;

public enum EventType {
    ON_DEVICE_TRANSLATOR_DOWNLOAD,
    REMOTE_MODEL_DELETE_ON_DEVICE
}
