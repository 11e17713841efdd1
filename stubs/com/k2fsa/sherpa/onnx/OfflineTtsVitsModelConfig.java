// Stand-in for sherpa-onnx's OfflineTtsVitsModelConfig (Kotlin API): the VITS model files and tuning values.
package com.k2fsa.sherpa.onnx;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OfflineTtsVitsModelConfig {
    public final String model;
    public final String lexicon;
    public final String tokens;
    public final String dataDir;
    public final String dictDir;
    public final float noiseScale;
    public final float noiseScaleW;
    public final float lengthScale;

    // Kotlin's default-arguments constructor: each set bit of mask leaves that parameter at its default.
    public OfflineTtsVitsModelConfig(String model, String lexicon, String tokens, String dataDir, String dictDir,
            float noiseScale, float noiseScaleW, float lengthScale, int mask, DefaultConstructorMarker marker) {
        this.model = (mask & 1) != 0 ? "" : model;
        this.lexicon = (mask & 2) != 0 ? "" : lexicon;
        this.tokens = (mask & 4) != 0 ? "" : tokens;
        this.dataDir = (mask & 8) != 0 ? "" : dataDir;
        this.dictDir = (mask & 16) != 0 ? "" : dictDir;
        this.noiseScale = (mask & 32) != 0 ? 0.667f : noiseScale;
        this.noiseScaleW = (mask & 64) != 0 ? 0.8f : noiseScaleW;
        this.lengthScale = (mask & 128) != 0 ? 1.0f : lengthScale;
    }
}
