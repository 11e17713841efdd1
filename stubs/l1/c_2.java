// Stand-in for CameraX video MIME constants and profile lists; a() gives an empty capability table.
package l1;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

public final class c_2 {
    public static final String a = MediaFormat.MIMETYPE_VIDEO_HEVC;
    public static final String b = MediaFormat.MIMETYPE_VIDEO_VP9;
    public static final String c = MediaFormat.MIMETYPE_AUDIO_OPUS;
    public static final String d = MediaFormat.MIMETYPE_VIDEO_MPEG2;
    public static final String e = MediaFormat.MIMETYPE_VIDEO_AV1;
    public static final String f = MediaFormat.MIMETYPE_VIDEO_DOLBY_VISION;
    /** Profiles for MPEG-4 container entries. */
    public static final Lazy h = LazyKt.lazy(() -> CollectionsKt.listOf(MediaCodecInfo.CodecProfileLevel.AVCProfileHigh));
    /** Profiles for WebM container entries. */
    public static final Lazy i = LazyKt.lazy(() -> CollectionsKt.listOf(MediaCodecInfo.CodecProfileLevel.VP9Profile0));

    private c_2() {
    }

    public static e a() {
        return new e(new LinkedHashMap<>());
    }
}
