// Stand-in for sherpa-onnx's GenerationConfig (Kotlin API): per-call synthesis options.
package com.k2fsa.sherpa.onnx;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GenerationConfig {
    public final float silenceScale;
    public final float speed;
    public final int sid;
    public final float[] referenceAudio;
    public final int referenceSampleRate;
    public final String referenceText;
    public final int numSteps;
    public final Map extra;

    // Kotlin's default-arguments constructor: each set bit of mask leaves that parameter at its default.
    public GenerationConfig(float silenceScale, float speed, int sid, float[] referenceAudio, int referenceSampleRate,
            String referenceText, int numSteps, Map extra, int mask, DefaultConstructorMarker marker) {
        this.silenceScale = (mask & 1) != 0 ? 0.2f : silenceScale;
        this.speed = (mask & 2) != 0 ? 1.0f : speed;
        this.sid = (mask & 4) != 0 ? 0 : sid;
        this.referenceAudio = (mask & 8) != 0 ? null : referenceAudio;
        this.referenceSampleRate = (mask & 16) != 0 ? 0 : referenceSampleRate;
        this.referenceText = (mask & 32) != 0 ? null : referenceText;
        this.numSteps = (mask & 64) != 0 ? 5 : numSteps;
        this.extra = (mask & 128) != 0 ? null : extra;
    }
}
