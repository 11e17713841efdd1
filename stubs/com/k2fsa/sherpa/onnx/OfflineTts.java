// Stand-in for sherpa-onnx's OfflineTts (the speech engine host): it checks the VITS model files like
// loading would, and "synthesizes" each character of the text as a short level (no voice model runs).
package com.k2fsa.sherpa.onnx;

import android.content.res.AssetManager;

import java.io.File;
import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OfflineTts {
    private static final int SAMPLE_RATE = 22050;

    private final OfflineTtsConfig config;
    private boolean released;

    // Kotlin's default-arguments constructor (bit 0 of mask: no asset manager, files are read from disk).
    public OfflineTts(AssetManager assetManager, OfflineTtsConfig config, int mask, DefaultConstructorMarker marker) {
        OfflineTtsVitsModelConfig vits = config.model.vits;
        if (vits == null || !new File(vits.model).isFile() || !new File(vits.tokens).isFile()) {
            throw new IllegalArgumentException("Cannot load the TTS model");
        }
        this.config = config;
    }

    // About 70 ms per character at speed 1 and lengthScale 1: one silent sample, then the
    // character's code as the level (code / 65536) for the rest of its stretch.
    public GeneratedAudio generateWithConfig(String text, GenerationConfig generationConfig) {
        if (released) {
            throw new IllegalStateException("OfflineTts released");
        }
        int perChar = Math.max(2, (int) (0.07f * config.model.vits.lengthScale / generationConfig.speed * SAMPLE_RATE));
        float[] samples = new float[text.length() * perChar];
        for (int i = 0; i < text.length(); i++) {
            Arrays.fill(samples, i * perChar + 1, (i + 1) * perChar, text.charAt(i) / 65536f);
        }
        return new GeneratedAudio(samples, SAMPLE_RATE);
    }

    public void release() {
        released = true;
    }
}
