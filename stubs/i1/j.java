// Stand-in for CameraX AudioSettings: audio source, capture and encode sample rates, channel count, audio format.
package i1;

public final class j {
    public final int audioSource;
    public final int captureSampleRate;
    public final int encodeSampleRate;
    public final int channelCount;
    public final int audioFormat;

    public j(int audioSource, int captureSampleRate, int encodeSampleRate, int channelCount, int audioFormat) {
        this.audioSource = audioSource;
        this.captureSampleRate = captureSampleRate;
        this.encodeSampleRate = encodeSampleRate;
        this.channelCount = channelCount;
        this.audioFormat = audioFormat;
    }
}
