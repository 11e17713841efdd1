/*
 * Pairs a CodecConfig with an i9_2, both set once at construction.
 */
package app.codec;

import app.codec2.i9_2;

public final class CodecPair {
    public final CodecConfig config;
    public final i9_2 executor;

    public CodecPair(CodecConfig config, i9_2 executor) {
        this.config = config;
        this.executor = executor;
    }
}
