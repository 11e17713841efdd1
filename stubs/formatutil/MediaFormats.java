// Stand-in for Media3 MediaFormatUtil: reads MediaFormat values and converts them to a TrackFormat.
package formatutil;

import android.media.MediaFormat;

import format.TrackFormat;

public final class MediaFormats {
    private MediaFormats() {
    }

    public static float getFloat(MediaFormat format, String key, float defaultValue) {
        return format.containsKey(key) ? format.getFloat(key) : defaultValue;
    }

    /**
     * This keeps only five values; Media3's conversion also reads bitrate, codecs, language and
     * others.
     */
    public static TrackFormat toFormat(MediaFormat format) {
        return new TrackFormat(
                format.getString(MediaFormat.KEY_MIME),
                getInt(format, MediaFormat.KEY_WIDTH),
                getInt(format, MediaFormat.KEY_HEIGHT),
                getInt(format, MediaFormat.KEY_SAMPLE_RATE),
                getInt(format, MediaFormat.KEY_CHANNEL_COUNT));
    }

    private static int getInt(MediaFormat format, String key) {
        return format.containsKey(key) ? format.getInteger(key) : -1;
    }
}
