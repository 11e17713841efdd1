// Stand-in for CameraX video's Quality: a named quality and its candidate sizes, best first.
package quality;

import android.util.Size;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * VALUES is declared before the constants so that it exists when each constructor appends to it,
 * giving UHD, FHD, HD, SD.
 */
public final class VideoQuality {
    public static final List<VideoQuality> VALUES = new ArrayList<>();

    public static final VideoQuality UHD = new VideoQuality("UHD", new Size(3840, 2160), new Size(4096, 2160));
    public static final VideoQuality FHD = new VideoQuality("FHD", new Size(1920, 1080), new Size(1920, 1088));
    public static final VideoQuality HD = new VideoQuality("HD", new Size(1280, 720));
    public static final VideoQuality SD = new VideoQuality("SD", new Size(720, 480), new Size(640, 480));

    public final String name;
    public final List<Size> sizes;

    private VideoQuality(String name, Size... sizes) {
        this.name = name;
        this.sizes = Arrays.asList(sizes);
        VALUES.add(this);
    }

    @Override
    public String toString() {
        return name;
    }
}
