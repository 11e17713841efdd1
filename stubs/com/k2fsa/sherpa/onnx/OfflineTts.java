// Stand-in for sherpa-onnx's OfflineTts (the speech engine host): it checks the VITS model files like
// loading would, and "synthesizes" silence as long as the text would take to speak (no voice model runs).
package com.k2fsa.sherpa.onnx;

import android.content.res.AssetManager;

import java.io.File;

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

    // About 70 ms per character at speed 1 and lengthScale 1.
    public GeneratedAudio generateWithConfig(String text, GenerationConfig generationConfig) {
        if (released) {
            throw new IllegalStateException("OfflineTts released");
        }
        float seconds = text.length() * 0.07f * config.model.vits.lengthScale / generationConfig.speed;
        return new GeneratedAudio(new float[Math.max(1, (int) (seconds * SAMPLE_RATE))], SAMPLE_RATE);
    }

    public void release() {
        released = true;
    }
}
