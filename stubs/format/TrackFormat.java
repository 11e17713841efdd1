// Stand-in for a Media3 Format: the MIME type and the main values of a media track.
package format;

public final class TrackFormat {
    public final String mimeType;
    public final int width;
    public final int height;
    public final int sampleRate;
    public final int channelCount;

    public TrackFormat(String mimeType, int width, int height, int sampleRate, int channelCount) {
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
    }
}
