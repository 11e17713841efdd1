package app.navigation;

public final class FloatSamples {

    public final float[] samples;

    /**
     * The sample rate in Hz (set from GeneratedAudio.getSampleRate).
     */
    public final int sampleRate;

    public FloatSamples(float[] samples, int sampleRate) {
        this.samples = samples;
        this.sampleRate = sampleRate;
    }
}
