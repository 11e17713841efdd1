package app.navigation;

public final class FloatSamples {

    public final float[] samples;

    /**
     * The sample rate in Hz (set from GeneratedAudio.getSampleRate), not the number of samples.
     */
    public final int length;

    public FloatSamples(float[] samples, int length) {
        this.samples = samples;
        this.length = length;
    }
}
