// Stand-in for the ML Kit telemetry error-code enum (the codes the translate metadata lookup reports).
package app.support;

public enum ErrorCode {
    METADATA_FILE_UNAVAILABLE,
    METADATA_JSON_INVALID,
    METADATA_ENTRY_NOT_FOUND,
    METADATA_HASH_NOT_FOUND
}
