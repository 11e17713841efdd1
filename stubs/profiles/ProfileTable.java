// Stand-in for CameraX video's encoder profile table: per encoder, the profiles per camera id.
package profiles;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ProfileTable {
    public final Map byEncoder = new LinkedHashMap();
}
