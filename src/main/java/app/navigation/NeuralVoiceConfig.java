/*
 * Holds the model paths and three tuning floats for one neural voice. It compares by value across
 * all seven fields, which lets NeuralVoiceEngine check it against the loaded and failed configs.
 */
package app.navigation;

import kotlin.jvm.internal.Intrinsics;

/**
 * The three floats are handed to OfflineTtsVitsModelConfig as noise scale, noise width and length
 * scale when the engine builds its model.
 */
public final class NeuralVoiceConfig {
    public final String voiceId;
    public final String model;
    public final String tokens;
    public final String dataDir;
    public final float noiseScale;
    public final float noiseW;
    public final float lengthScale;

    public NeuralVoiceConfig(String voiceId, String model, String tokens, String dataDir, float noiseScale, float noiseW, float lengthScale) {
        this.voiceId = voiceId;
        this.model = model;
        this.tokens = tokens;
        this.dataDir = dataDir;
        this.noiseScale = noiseScale;
        this.noiseW = noiseW;
        this.lengthScale = lengthScale;
    }

    @Override
    public final boolean equals(Object other) {
        // An identical reference returns true at once; otherwise the other object must be a
        // NeuralVoiceConfig with every field equal.
        if (this != other) {
            if (other instanceof NeuralVoiceConfig) {
                // Floats go through Float.compare, so NaN equals NaN and 0.0 differs from -0.0,
                // which keeps equals consistent with Float.hashCode below.
                NeuralVoiceConfig config = (NeuralVoiceConfig) other;
                // voiceId is dereferenced directly here and in hashCode, so it must not be null.
                // The other strings are compared through Intrinsics.areEqual.
                if (voiceId.equals(config.voiceId) && Intrinsics.areEqual(model, config.model) && Intrinsics.areEqual(tokens, config.tokens)
                        && Intrinsics.areEqual(dataDir, config.dataDir) && Float.compare(noiseScale, config.noiseScale) == 0
                        && Float.compare(noiseW, config.noiseW) == 0 && Float.compare(lengthScale, config.lengthScale) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 chain over all seven fields in declaration order, so equal
        // configs give equal hashes.
        int hash = (((voiceId.hashCode() * 31 + model.hashCode()) * 31 + tokens.hashCode()) * 31 + dataDir.hashCode()) * 31;
        int withNoiseScale = (Float.hashCode(noiseScale) + hash) * 31;
        int withNoiseW = (Float.hashCode(noiseW) + withNoiseScale) * 31;
        return Float.hashCode(lengthScale) + withNoiseW;
    }

    @Override
    public final String toString() {
        // Prints every field, for example NeuralVoiceConfig(voiceId=v, model=m, tokens=t,
        // dataDir=d, noiseScale=0.6, noiseW=0.8, lengthScale=1.0).
        StringBuilder builder = new StringBuilder("NeuralVoiceConfig(voiceId=").append(voiceId).append(", model=").append(model).append(", tokens=");
        builder.append(tokens).append(", dataDir=").append(dataDir).append(", noiseScale=");
        return builder.append(noiseScale).append(", noiseW=").append(noiseW).append(", lengthScale=").append(lengthScale).append(")").toString();
    }
}
