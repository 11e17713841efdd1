// Stand-in for a Media3-style MP4 muxer: its tracks, its metadata and the next track id.
package muxing;

import java.util.ArrayList;
import java.util.List;

import metadata.MetadataEntry;

public final class TrackMuxer {
    public final TrackRegistry trackRegistry = new TrackRegistry();
    public final List<TrackEntry> tracks = new ArrayList<>();
    public final List<MetadataEntry> metadata = new ArrayList<>();
    public int nextTrackId;

    public void addMetadata(MetadataEntry entry) {
        metadata.add(entry);
    }
}
