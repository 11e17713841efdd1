// Stand-in for sherpa-onnx's OfflineTtsConfig (Kotlin API): the model plus text-normalization rules.
package com.k2fsa.sherpa.onnx;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OfflineTtsConfig {
    public final OfflineTtsModelConfig model;
    public final String ruleFsts;
    public final String ruleFars;
    public final int maxNumSentences;
    public final float silenceScale;

    // Kotlin's default-arguments constructor: each set bit of mask leaves that parameter at its default.
    public OfflineTtsConfig(OfflineTtsModelConfig model, String ruleFsts, String ruleFars, int maxNumSentences,
            float silenceScale, int mask, DefaultConstructorMarker marker) {
        this.model = model;
        this.ruleFsts = (mask & 2) != 0 ? "" : ruleFsts;
        this.ruleFars = (mask & 4) != 0 ? "" : ruleFars;
        this.maxNumSentences = (mask & 8) != 0 ? 1 : maxNumSentences;
        this.silenceScale = (mask & 16) != 0 ? 0.2f : silenceScale;
    }
}
