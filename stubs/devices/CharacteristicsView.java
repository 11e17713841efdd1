// Stand-in for CameraX's camera characteristics view used by video capability queries.
package devices;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * A missing stream configuration map or size array gives an empty list of output sizes.
 */
public final class CharacteristicsView {
    public final CameraCharacteristics characteristics;
    public final Set supportedDynamicRanges;

    public CharacteristicsView(CameraCharacteristics characteristics, Set supportedDynamicRanges) {
        this.characteristics = characteristics;
        this.supportedDynamicRanges = supportedDynamicRanges;
    }

    public Set supportedDynamicRanges() {
        return supportedDynamicRanges;
    }

    public List<Size> outputSizes(int format) {
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size[] sizes = map != null ? map.getOutputSizes(format) : null;
        return sizes != null ? Arrays.asList(sizes) : Collections.emptyList();
    }
}
