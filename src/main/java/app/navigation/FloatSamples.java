package app.navigation;

public final class FloatSamples {

    public final float[] samples;

    /**
     * Stored apart from samples.length and never checked against it.
     */
    public final int length;

    public FloatSamples(float[] samples, int length) {
        this.samples = samples;
        this.length = length;
    }
}
