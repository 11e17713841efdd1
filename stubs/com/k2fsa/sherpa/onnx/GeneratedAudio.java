// Stand-in for sherpa-onnx's GeneratedAudio: synthesized float PCM samples and their sample rate.
package com.k2fsa.sherpa.onnx;

public final class GeneratedAudio {
    private final float[] samples;
    private final int sampleRate;

    public GeneratedAudio(float[] samples, int sampleRate) {
        this.samples = samples;
        this.sampleRate = sampleRate;
    }

    public float[] getSamples() {
        return samples;
    }

    public int getSampleRate() {
        return sampleRate;
    }
}
