// Stand-in for a muxer's track ordering (a Comparator lambda chosen by kind): orders tracks by id.
package devices;

import java.util.Comparator;

import muxing.TrackEntry;

public final class TrackComparator implements Comparator<Object> {
    public final int kind;

    public TrackComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(((TrackEntry) a).id, ((TrackEntry) b).id);
    }
}
