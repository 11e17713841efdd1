// Stand-in for a muxer's track list kept in sorted order.
package muxing;

import java.util.ArrayList;
import java.util.List;

public final class TrackRegistry {
    public final List sortedTracks = new ArrayList();
}
