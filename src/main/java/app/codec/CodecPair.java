package app.codec;

import app.codec2.i9_2;

/**
 * Pairs a config with an executor; both fields are fixed at construction.
 */
public final class CodecPair {
    public final CarStatusBridge config;
    public final i9_2 executor;

    public CodecPair(CarStatusBridge config, i9_2 executor) {
        this.config = config;
        this.executor = executor;
    }
}
