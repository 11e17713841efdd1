// Stand-in for a muxer track: its id and format.
package muxing;

import format.TrackFormat;

public final class TrackEntry {
    public final int id;
    public final TrackFormat format;

    public TrackEntry(int id, TrackFormat format) {
        this.id = id;
        this.format = format;
    }
}
